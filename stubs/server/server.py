# Stand-in for the restaurant server that the app calls (http://<IP>/android/...), for local runs
# and tests. Standard library only; the data lives in an SQLite database laid out by schema.sql.
# Usage: python3 stubs/server/server.py [--port N] DB_PATH [FILES_DIR]
import argparse
import json
import os
import re
import sqlite3
import sys
from contextlib import closing
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SCHEMA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "schema.sql")
FILES = {
    "/android/instalador/gerenciador/versao.txt": ("versao.txt", "text/plain; charset=utf-8"),
    "/android/instalador/gerenciador/gerenciador.apk":
        ("gerenciador.apk", "application/vnd.android.package-archive"),
}


def as_text(value):
    # As PHP's json_encode of a mysqli row: every value a string, NULL as null. The app reads
    # numbers with BA.ObjectToNumber (parses text) and text with String.valueOf, and builds
    # times like "00:" + tempo + ":00", so whole numbers go out without ".0".
    if value is None or isinstance(value, str):
        return value
    if isinstance(value, bytes):
        return value.decode("utf-8", "replace")
    if isinstance(value, float) and value.is_integer():
        return str(int(value))
    return str(value)


def as_written(sql, names):
    # SQLite names a plain column by its declared spelling; MySQL by the query's ("SELECT DataHora"
    # gives "DataHora"). Take the spelling from the select list when the name appears there.
    select_list = re.split(r"\bfrom\b", sql, maxsplit=1, flags=re.I)[0]
    found = [re.search(r"\b%s\b" % re.escape(n), select_list, re.I) for n in names]
    return [m.group(0) if m else n for n, m in zip(names, found)]


class Handler(BaseHTTPRequestHandler):
    db_path = None
    files_dir = None

    def connect(self):
        return closing(sqlite3.connect(self.db_path, timeout=10))

    def reply(self, code, body, ctype="text/plain; charset=utf-8"):
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        if urlsplit(self.path).path != "/android/conexao.php":
            return self.reply(404, "not found")
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            sql = body.decode("utf-8")
        except UnicodeDecodeError:
            return self.reply(400, "body is not UTF-8")
        with self.connect() as conn:
            try:
                cur = conn.execute(sql)
                names = as_written(sql, [d[0] for d in cur.description or ()])
                rows = [dict(zip(names, map(as_text, row))) for row in cur.fetchall()]
                conn.commit()
            except (sqlite3.Error, sqlite3.Warning) as e:
                return self.reply(500, str(e))
        self.reply(200, json.dumps(rows), "application/json; charset=utf-8")

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == "/android/verificalicenca.php":
            return self.reply(403, "licenca recusada")
        if url.path == "/android/tablet_altaratabela.php":
            return self.mark_received(parse_qs(url.query))
        if url.path in FILES and self.files_dir:
            name, ctype = FILES[url.path]
            path = os.path.join(self.files_dir, name)
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.reply(200, f.read(), ctype)
        self.reply(404, "not found")

    def mark_received(self, query):
        # t=1&tot=N&id1=..&idN=..: gw_mov_mesas rows taken by this manager. tot counts the rows
        # the app received; it lists only those it stored, so an idK may be missing.
        try:
            if query.get("t") != ["1"]:
                raise ValueError("t")
            total = int(query["tot"][0])
            ids = [int(query["id%d" % k][0]) for k in range(1, total + 1) if "id%d" % k in query]
        except (KeyError, ValueError):
            return self.reply(400, "bad parameters")
        with self.connect() as conn:
            try:
                with conn:
                    conn.executemany("UPDATE gw_mov_mesas SET gerenciador = 1 WHERE id = ?",
                                     [(i,) for i in ids])
            except sqlite3.Error as e:
                return self.reply(500, str(e))
        self.reply(200, "OK %d" % len(ids))


def main():
    parser = argparse.ArgumentParser(description="Restaurant-server stand-in for the app.")
    parser.add_argument("--port", type=int, default=80)
    parser.add_argument("db_path", metavar="DB_PATH")
    parser.add_argument("files_dir", metavar="FILES_DIR", nargs="?")
    args = parser.parse_args()
    with open(SCHEMA, encoding="utf-8") as f, closing(sqlite3.connect(args.db_path)) as conn:
        conn.executescript(f.read())
    Handler.db_path, Handler.files_dir = args.db_path, args.files_dir
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on 127.0.0.1:%d" % args.port, file=sys.stderr, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
