-- Tables of the restaurant-server stand-in (stubs/server/server.py), with the columns the app's
-- queries name. Applied on every start; no data rows and no licence row ship here.

CREATE TABLE IF NOT EXISTS gw_setoresimpressao (
    descricao TEXT NOT NULL DEFAULT '',
    excluido INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS gw_android_lic (
    qtd INTEGER NOT NULL DEFAULT 0,
    idloja INTEGER NOT NULL DEFAULT 0,
    tipo TEXT NOT NULL DEFAULT ''
);

-- tempo: preparation time in minutes.
CREATE TABLE IF NOT EXISTS gw_produto (
    id INTEGER PRIMARY KEY,
    codigo INTEGER NOT NULL DEFAULT 0,
    tempo INTEGER NOT NULL DEFAULT 0,
    excluido INTEGER NOT NULL DEFAULT 0
);

-- datahora: 'yyyy-MM-dd HH:mm:ss' text, local time. modulo 'MESA' is a table order.
CREATE TABLE IF NOT EXISTS gw_mov_mesas (
    id INTEGER PRIMARY KEY,
    idloja INTEGER NOT NULL DEFAULT 0,
    codigo_produto INTEGER NOT NULL DEFAULT 0,
    descricao_produto TEXT NOT NULL DEFAULT '',
    obs TEXT NOT NULL DEFAULT '',
    expedido INTEGER NOT NULL DEFAULT 0,
    pronto INTEGER NOT NULL DEFAULT 0,
    sequencia INTEGER NOT NULL DEFAULT 0,
    datahora TEXT NOT NULL DEFAULT (datetime('now', 'localtime')),
    mesa INTEGER NOT NULL DEFAULT 0,
    qtd REAL NOT NULL DEFAULT 1,
    nome_atendente TEXT NOT NULL DEFAULT '',
    local_impressao TEXT NOT NULL DEFAULT '',
    complemento INTEGER NOT NULL DEFAULT 0,
    id_master INTEGER NOT NULL DEFAULT 0,
    modulo TEXT NOT NULL DEFAULT 'MESA',
    entrega_mesa INTEGER NOT NULL DEFAULT 0,
    excluido INTEGER NOT NULL DEFAULT 0,
    finalizado INTEGER NOT NULL DEFAULT 0,
    fechada INTEGER NOT NULL DEFAULT 0,
    baixa INTEGER NOT NULL DEFAULT 0,
    gerenciador INTEGER NOT NULL DEFAULT 0
);
