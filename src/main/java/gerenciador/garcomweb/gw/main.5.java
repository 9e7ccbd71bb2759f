package gerenciador.garcomweb.gw;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.sql.SQL;

/**
 * Kitchen order board screen; state lives in static fields so the timers and other subs can reach
 * it through mostCurrent, and they survive rebuilds of the view tree.
 */
public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static Timer _timerdesc = null;
    public static Timer _timeratrazo = null;
    public static int _posicao2 = 0;
    public static int _posicaoatual = 0;
    public static int _qtdmesa = 0;
    public static int _numform3 = 0;
    public static String _tipopedido = "";
    public static int _panelnb = 0;
    public static int _panelheight = 0;
    public static String _variossetores = "";
    public static int _alt = 0;
    public static int _altura = 0;
    ActivityWrapper _activity;
    BA activityBA;
    public SQL _sql1 = null;
    public LabelWrapper _lblnomecli = null;
    public BitmapDrawable _btnpronto = null;
    public HorizontalScrollViewWrapper _scvmainpinel = null;
    public ImageViewWrapper _imageanime = null;

    /**
     * Rebuilds the whole order board from gw_mov_mesas: one column per pending order (at most 20,
     * oldest first), each with a header, a scrolling list of items with their complements and
     * notes, and an elapsed-time footer. It always returns an empty string.
     */
    public static String _carregamesas2() throws Exception {
        SQL.CursorWrapper curComplementos = null;
        String media = "";
        // The local table is refreshed before the query so the board shows the latest rows.
        _atualizatabela();
        SQL.CursorWrapper cur1 = new SQL.CursorWrapper();
        try {
            // If this query throws, cur1 stays uninitialized, so the getRowCount call further down
            // will fail too. The toast only tells the user.
            cur1.setObject(main.mostCurrent._sql1.ExecQuery("SELECT mesa, sequencia, nome_atendente, datahora, tempo, setor, modulo, entrega_mesa FROM gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa, setor order by datahora ASC LIMIT 20"));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!", false);
        }
        // _numform3 holds the view count recorded right after the last AddView of the scroll view.
        // If the count still matches, the old board is the last view and gets removed before a new
        // one is added. If other views were added since then, the old board stays on screen.
        if (main.mostCurrent._activity.getNumberOfViews() == _numform3) {
            main.mostCurrent._scvmainpinel.RemoveView();
        }
        _panelnb = 0;
        // Only the second assignment has an effect, so _panelnb is always 8 from here on.
        _panelnb = 8;
        _panelheight = 0;
        // One page row is 98% of the screen height. Row offsets and the item scroll height below
        // are multiples of this value.
        _panelheight = Common.PerYToCurrent(98.0F, main.mostCurrent.activityBA);
        // Initialize runs on every rebuild, so the delay timer is restarted each time and keeps
        // ticking once per second.
        _timeratrazo.Initialize(processBA, "TimerAtrazo", 1000L);
        _timeratrazo.setEnabled(true);
        String qtdPedidos = BA.NumberToString(cur1.getRowCount());
        // Every row count is sent through strings and doubles. For 7 orders, terco is 2.333... and
        // linhasPainel is 3.333..., and that value sizes the outer panel's height at the end.
        String terco = BA.NumberToString(Double.parseDouble(qtdPedidos) / 3.0);
        _qtdmesa = (int) Double.parseDouble(qtdPedidos);
        String linhasPainel = BA.NumberToString(Double.parseDouble(terco) + 1.0);
        int inicio = 0;
        // ultimos and restante are computed but never read. restante is always 0 because both
        // values come from the same count.
        int ultimos = (int) (Double.parseDouble(qtdPedidos) - 3.0);
        int totalPedidos = (int) Double.parseDouble(qtdPedidos);
        // The scroll width gives 300 px per order plus 300 px of slack, not a PerX value, so on
        // some densities the columns (24.5% of the width each) can run past it. For example, 20
        // orders give 6300 px.
        int larguraRolagem = totalPedidos * 300 + 300;
        main.mostCurrent._scvmainpinel.Initialize(main.mostCurrent.activityBA, larguraRolagem, "hsview");
        main.mostCurrent._activity.AddView(main.mostCurrent._scvmainpinel.getObject(),
                Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(74.5F, main.mostCurrent.activityBA),
                Common.PerYToCurrent(99.5F, main.mostCurrent.activityBA));
        // Record the view count right after this AddView; the next call uses it to find and remove
        // this board.
        _numform3 = main.mostCurrent._activity.getNumberOfViews();
        // When there are no orders, a placeholder label is shown and the 10-second TimerDesc is
        // started. When there are orders, that timer is stopped and the idle animation is hidden.
        if (Double.parseDouble(qtdPedidos) <= 0.0) {
            LabelWrapper lblAviso = new LabelWrapper();
            lblAviso.Initialize(main.mostCurrent.activityBA, "lblAviso");
            main.mostCurrent._scvmainpinel.getPanel()
                    .AddView(lblAviso.getObject(), Common.PerXToCurrent(2.0F, main.mostCurrent.activityBA),
                    Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA),
                    Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA),
                    Common.PerYToCurrent(15.0F, main.mostCurrent.activityBA));
            lblAviso.setText("Aguardando Pedido...");
            lblAviso.setTextSize(Common.PerXToCurrent(2.0F, main.mostCurrent.activityBA));
            lblAviso.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            // The second setTextColor overrides this one, so the label ends up semi-transparent
            // grey.
            lblAviso.setTextColor(Colors.Black);
            lblAviso.setTextColor(Colors.ARGB(150, 128, 128, 128));
            main.mostCurrent._lblnomecli.setVisible(false);
            _timerdesc.Initialize(processBA, "TimerDesc", 10000L);
            _timerdesc.setEnabled(true);
        } else {
            _timerdesc.setEnabled(false);
            main.mostCurrent._imageanime.setVisible(false);
        }
        int restante = (int) (Double.parseDouble(qtdPedidos) - totalPedidos);
        // the tempo query below reuses this index, which also ends the loop after one pass
        for (int pagina = 0; pagina <= 0.0; pagina = (int) (pagina + 1.0)) {
            PanelWrapper pnltest = new PanelWrapper();
            new LabelWrapper();
            new ButtonWrapper();
            new ButtonWrapper();
            new ButtonWrapper();
            new ButtonWrapper();
            new ButtonWrapper();
            new ButtonWrapper();
            new CompoundButtonWrapper.ToggleButtonWrapper();
            new CompoundButtonWrapper.ToggleButtonWrapper();
            new CompoundButtonWrapper.ToggleButtonWrapper();
            pnltest.Initialize(main.mostCurrent.activityBA, "pnlTest");
            main.mostCurrent._scvmainpinel.getPanel()
                    .AddView(pnltest.getObject(), 13, Common.DipToCurrent(2) + _panelheight * pagina, larguraRolagem, _panelheight);
            pnltest.setTag(pagina);
            pnltest.setColor(Colors.ARGB(70, 128, 128, 128));
            int posX = Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA);
            int larguraPedido = Common.PerXToCurrent(24.5F, main.mostCurrent.activityBA);
            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA);
            int posXRolagem = Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA);
            double ultimaLinha = cur1.getRowCount() - 1;
            int contador = 0;
            // inicio is incremented at the end of each pass but is read only here when the loop
            // starts, so every row from 0 to rowCount-1 is drawn exactly once.
            for (int linha = inicio; linha <= ultimaLinha; linha = (int) (linha + 1.0)) {
                _altura = 0;
                // Each cursor row is one order, meaning one (sequencia, mesa, setor) group. The
                // GROUP BY picks a single row for the other selected columns.
                cur1.setPosition(linha);
                String nomemesa = cur1.GetString("mesa");
                String sequencia = cur1.GetString("sequencia");
                String usuario = cur1.GetString("nome_atendente");
                String dta_movimento = cur1.GetString("datahora");
                cur1.GetString("tempo");
                String setor = cur1.GetString("setor");
                String modulo = cur1.GetString("modulo");
                String dsc_entrega = cur1.GetString("entrega_mesa");
                contador++;
                PanelWrapper pnelpedido = new PanelWrapper();
                new ImageViewWrapper();
                new ImageViewWrapper();
                pnelpedido.Initialize(main.mostCurrent.activityBA, "pnlPedido1");
                pnltest.AddView(pnelpedido.getObject(), posX, Common.PerXToCurrent(1.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(24.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(94.0F, main.mostCurrent.activityBA));
                pnelpedido.setColor(Colors.ARGB(200, 255, 250, 205));
                pnelpedido.setTag(linha);
                PanelWrapper pnlinfo = new PanelWrapper();
                pnlinfo.Initialize(main.mostCurrent.activityBA, "pnlInfo");
                pnelpedido.AddView(pnlinfo.getObject(), 0, 0, Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(15.0F, main.mostCurrent.activityBA));
                pnlinfo.setColor(Colors.ARGB(150, 128, 128, 128));
                ButtonWrapper btnprontomesa = new ButtonWrapper();
                btnprontomesa.Initialize(main.mostCurrent.activityBA, "btnProtoMensa");
                pnelpedido.AddView(btnprontomesa.getObject(), Common.PerXToCurrent(17.5F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(4.5F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(11.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                btnprontomesa.setWidth(Common.PerXToCurrent(5.0F, main.mostCurrent.activityBA));
                btnprontomesa.setHeight(Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                // The tag carries "sequencia,_posicao2,mesa,setor" as comma-separated values. Any
                // handler that splits it depends on that order, and a comma inside a table name or
                // sector name would shift the fields.
                btnprontomesa.setTag(sequencia + "," + BA.NumberToString(_posicao2) + "," + nomemesa + "," + setor);
                btnprontomesa.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                btnprontomesa.setBackground(main.mostCurrent._btnpronto.getObject());
                LabelWrapper lbl_mesa = new LabelWrapper();
                LabelWrapper lbl_operador = new LabelWrapper();
                LabelWrapper lbl_data = new LabelWrapper();
                LabelWrapper lbl_setor = new LabelWrapper();
                LabelWrapper lbl_entrega = new LabelWrapper();
                lbl_mesa.Initialize(main.mostCurrent.activityBA, "lbl_mesa");
                pnlinfo.AddView(lbl_mesa.getObject(), 0, 0, Common.PerXToCurrent(15.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                // modulo "MESA" means a table order. Any other value is labelled as a card, and
                // its header layout differs: the delivery table label is added, and the operator
                // and date labels move to lower rows.
                if (modulo.equals("MESA")) {
                    lbl_mesa.setText("M: " + nomemesa);
                } else {
                    lbl_mesa.setText("Cart\u00e3o: " + nomemesa);
                }
                lbl_mesa.setTextColor(Colors.White);
                lbl_mesa.setTextSize(Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA));
                lbl_mesa.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                lbl_entrega.Initialize(main.mostCurrent.activityBA, "lbl_entrega");
                if (!modulo.equals("MESA")) {
                    // The delivery label is attached only when entrega_mesa is not "0". When it is
                    // "0", the label gets its text and styling but is never added to a panel.
                    if (!dsc_entrega.equals("0")) {
                        pnlinfo.AddView(lbl_entrega.getObject(),
                                Common.PerXToCurrent(15.0F, main.mostCurrent.activityBA), 0,
                                Common.PerXToCurrent(18.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                    }
                    lbl_entrega.setText("Mesa: " + dsc_entrega);
                }
                lbl_entrega.setTextColor(Colors.White);
                lbl_entrega.setTextSize(Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA));
                lbl_entrega.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                lbl_operador.Initialize(main.mostCurrent.activityBA, "lbl_operador");
                if (modulo.equals("MESA")) {
                    pnlinfo.AddView(lbl_operador.getObject(), Common.PerXToCurrent(7.0F, main.mostCurrent.activityBA), 0,
                            Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                } else {
                    pnlinfo.AddView(lbl_operador.getObject(), 0, Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA),
                            Common.PerXToCurrent(19.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                }
                // The name is cut to 13 characters. substring throws for shorter names, and the
                // catch then shows the full name.
                try {
                    lbl_operador.setText("Op: " + usuario.substring(0, 13));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    lbl_operador.setText("Op: " + usuario);
                }
                lbl_operador.setTextColor(Colors.White);
                lbl_operador.setTextSize(Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA));
                lbl_operador.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                // datahora must look like "yyyy-MM-dd HH:mm[:ss]". The text after index 11 is
                // shown as it is, and the date part is reformatted. For example, "2024-03-05
                // 14:20" becomes "05/03/2024 14:20". A shorter string throws here and is not
                // caught.
                String dataMovimento = dta_movimento.substring(0, 10);
                String horaMovimento = dta_movimento.substring(11);
                // DateTime's format is global, so after this the process-wide date format is left
                // as dd/MM/yyyy.
                DateTime.setDateFormat("yyyy-MM-dd");
                long ticks = DateTime.DateParse(dataMovimento);
                DateTime.setDateFormat("dd/MM/yyyy");
                String dataFormatada = DateTime.Date(ticks);
                lbl_data.Initialize(main.mostCurrent.activityBA, "lbl_Data");
                if (modulo.equals("MESA")) {
                    pnlinfo.AddView(lbl_data.getObject(), 0, Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA),
                            Common.PerXToCurrent(19.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                } else {
                    pnlinfo.AddView(lbl_data.getObject(), Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
                            Common.PerXToCurrent(19.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                }
                lbl_data.setText(dataFormatada + " " + horaMovimento);
                lbl_data.setTextColor(Colors.White);
                lbl_data.setTextSize(Common.PerYToCurrent(2.8F, main.mostCurrent.activityBA));
                lbl_data.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                lbl_setor.Initialize(main.mostCurrent.activityBA, "lbl_setor");
                pnlinfo.AddView(lbl_setor.getObject(), 0, Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(19.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                if (modulo.equals("MESA")) {
                    lbl_setor.setText("Setor: " + setor);
                } else {
                    lbl_setor.setText("S: " + setor);
                }
                lbl_setor.setTextColor(Colors.White);
                lbl_setor.setTextSize(Common.PerYToCurrent(2.8F, main.mostCurrent.activityBA));
                lbl_setor.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                SQL.CursorWrapper cur2 = new SQL.CursorWrapper();
                // Only top-level items are listed here (id_master = 0). Complements point to their
                // parent item through id_master.
                cur2.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT pronto,descricao_produto, qtd, obs, nome_atendente, id, tipo, nome, sobrenome, complemento, id_master FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? AND id_master = 0 ORDER BY id ASC",
                        new String[] {nomemesa, sequencia, setor}));
                int qtdItens = cur2.getRowCount();
                int alturaItem = Common.PerYToCurrent(12.0F, main.mostCurrent.activityBA);
                PanelWrapper painelrolagem = new PanelWrapper();
                painelrolagem.Initialize(main.mostCurrent.activityBA, "PainelRolagem");
                pnltest.AddView(painelrolagem.getObject(), posXRolagem, Common.PerYToCurrent(17.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(24.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(65.0F, main.mostCurrent.activityBA));
                ScrollViewWrapper svrolagem = new ScrollViewWrapper();
                svrolagem.Initialize(main.mostCurrent.activityBA, 500);
                painelrolagem.AddView(svrolagem.getObject(), 0, Common.PerYToCurrent(0.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(24.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(65.0F, main.mostCurrent.activityBA));
                svrolagem.setTag(linha);
                double ultimoItem = cur2.getRowCount() - 1;
                // _altura is reset to 0 for each order and holds the running y offset of the next
                // item panel inside this order's scroll view.
                for (int item = 0; item <= ultimoItem; item = (int) (item + 1.0)) {
                    cur2.setPosition(item);
                    String produto = cur2.GetString("descricao_produto");
                    // qtd must be numeric text. An empty or null value throws
                    // NumberFormatException, and nothing catches it here.
                    double quantidade = Double.parseDouble(cur2.GetString("qtd"));
                    String obs = cur2.GetString("obs");
                    cur2.GetString("pronto");
                    cur2.GetString("nome_atendente");
                    String id = cur2.GetString("id");
                    String tipo = cur2.GetString("tipo");
                    // _tipopedido ends up holding the tipo of the last item drawn on the whole
                    // board.
                    _tipopedido = tipo;
                    cur2.GetString("nome");
                    cur2.GetString("sobrenome");
                    String complemento = cur2.GetString("complemento");
                    cur2.GetString("id_master");
                    PanelWrapper pnltest2 = new PanelWrapper();
                    LabelWrapper lbltest2 = new LabelWrapper();
                    new LabelWrapper();
                    LabelWrapper obspro2 = new LabelWrapper();
                    LabelWrapper qtdpro2 = new LabelWrapper();
                    new ButtonWrapper();
                    new EditTextWrapper();
                    Common.PerYToCurrent(12.0F, main.mostCurrent.activityBA);
                    String restoProduto;
                    // restoProduto is " " when the description has 18 characters or fewer
                    // (substring throws). A longer description is assumed to wrap, which moves the
                    // Obs label lower, as decided further down.
                    try {
                        restoProduto = produto.substring(18);
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        restoProduto = " ";
                    }
                    String restoObs;
                    try {
                        restoObs = obs.substring(18);
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        restoObs = " ";
                    }
                    if (!restoObs.equals(" ")) {
                        Common.PerYToCurrent(24.0F, main.mostCurrent.activityBA);
                    }
                    pnltest2.Initialize(main.mostCurrent.activityBA, "pnltest2");
                    pnltest2.setTag(item);
                    if (item % 2 == 1) {
                        pnltest2.setColor(Colors.ARGB(100, 255, 255, 255));
                    } else {
                        pnltest2.setColor(Colors.ARGB(100, 109, 182, 233));
                    }
                    int alturaObsComplementos;
                    int alturaComplementos;
                    // complemento is compared with the text "1". Only then are child rows loaded
                    // and their heights summed. curComplementos is shared by the drawing loop
                    // below.
                    if (complemento.equals(BA.NumberToString(1))) {
                        curComplementos = new SQL.CursorWrapper();
                        // The parent id is joined into the SQL text, not bound as a parameter. The
                        // same is done in the obs query below.
                        curComplementos.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT descricao_produto, obs FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? AND id_master = " + id
                                + " ORDER BY id ASC", new String[] {nomemesa, sequencia, setor}));
                        int qtdComplementos = curComplementos.getRowCount();
                        alturaComplementos = Common.PerYToCurrent(4.5F, main.mostCurrent.activityBA) * qtdComplementos;
                        double ultimoComplemento = curComplementos.getRowCount() - 1;
                        alturaObsComplementos = 0;
                        // height grows with the number of line breaks in each complement's note
                        for (int comp = 0; comp <= ultimoComplemento; comp = (int) (comp + 1.0)) {
                            curComplementos.setPosition(comp);
                            String obsComplemento = curComplementos.GetString("obs");
                            if (!obsComplemento.equals("")) {
                                // Line breaks are replaced with "1" and counted up to four levels.
                                // Because of this, a real "1" in the note also counts as a break,
                                // and a break at index 0 is not counted (indexOf > 0). Height per
                                // note: 1 line gives 3%, 2 give 6%, 3 give 9%, 4 give 12%, 5 or
                                // more give 13% of the screen height.
                                String linhas = obsComplemento.replace("\n", "1");
                                if (linhas.indexOf("1") > 0) {
                                    String linhas2 = linhas.substring(linhas.indexOf("1") + 1);
                                    if (linhas2.indexOf("1") > 0) {
                                        String linhas3 = linhas2.substring(linhas2.indexOf("1") + 1);
                                        if (linhas3.indexOf("1") > 0) {
                                            if (linhas3.substring(linhas3.indexOf("1") + 1).indexOf("1") > 0) {
                                                alturaObsComplementos += Common.PerYToCurrent(13.0F, main.mostCurrent.activityBA);
                                            } else {
                                                alturaObsComplementos += Common.PerYToCurrent(12.0F, main.mostCurrent.activityBA);
                                            }
                                        } else {
                                            alturaObsComplementos += Common.PerYToCurrent(9.0F, main.mostCurrent.activityBA);
                                        }
                                    } else {
                                        alturaObsComplementos += Common.PerYToCurrent(6.0F, main.mostCurrent.activityBA);
                                    }
                                } else {
                                    alturaObsComplementos += Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA);
                                }
                            }
                            Common.Log(BA.NumberToString(alturaObsComplementos));
                        }
                    } else {
                        alturaObsComplementos = 0;
                        alturaComplementos = 0;
                    }
                    SQL.CursorWrapper curObs = new SQL.CursorWrapper();
                    // This counts the non-empty notes of this item's children. Each one adds 3% of
                    // the screen height to the item panel.
                    curObs.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT obs FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? AND id_master = " + id
                            + " AND obs <> '' ORDER BY id ASC", new String[] {nomemesa, sequencia, setor}));
                    int qtdObs = curObs.getRowCount();
                    int alturaObs;
                    if (qtdObs == 0) {
                        alturaObs = 0;
                    } else {
                        alturaObs = qtdObs * Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA);
                    }
                    // _alt is the y offset inside the item panel where the next complement label
                    // goes. It starts just below the product label.
                    _alt = Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA);
                    lbltest2.Initialize(main.mostCurrent.activityBA, "lblTest2");
                    // Item height is 12% of the screen height plus the complement,
                    // complement-note, and child-note allowances. For example, an item with two
                    // complements and no notes is 12% + 2 × 4.5% = 21% of the screen height.
                    svrolagem.getPanel()
                            .AddView(pnltest2.getObject(), Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
                            _altura, Common.PerXToCurrent(25.0F, main.mostCurrent.activityBA),
                            alturaItem + alturaComplementos + alturaObs + alturaObsComplementos);
                    _altura = _altura + alturaItem + alturaComplementos + alturaObs + alturaObsComplementos;
                    Common.Log(BA.NumberToString(_altura));
                    pnltest2.AddView(lbltest2.getObject(), Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(0.5F, main.mostCurrent.activityBA),
                            Common.PerXToCurrent(15.5F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                    pnltest2.setTag(linha);
                    try {
                        lbltest2.setText(produto);
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        lbltest2.setText(produto);
                    }
                    lbltest2.setTextSize(Common.PerXToCurrent(1.4F, main.mostCurrent.activityBA));
                    lbltest2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    lbltest2.setTextColor(Colors.Black);
                    if (complemento.equals(BA.NumberToString(1))) {
                        double ultimoComplemento = curComplementos.getRowCount() - 1;
                        for (int comp = 0; comp <= ultimoComplemento; comp = (int) (comp + 1.0)) {
                            curComplementos.setPosition(comp);
                            String descricaoAdc = curComplementos.GetString("descricao_produto");
                            String obsAdc = curComplementos.GetString("obs");
                            LabelWrapper lbl_complemento = new LabelWrapper();
                            String restoAdc = "";
                            int alturaAdc;
                            // The complement label is 5.5% tall when the description is longer
                            // than 28 characters, and 4.5% otherwise. restoAdc becomes " " only in
                            // the over-28 case, and the spacing below uses that value.
                            try {
                                restoAdc = descricaoAdc.substring(24);
                                Common.PerYToCurrent(4.5F, main.mostCurrent.activityBA);
                                try {
                                    restoAdc = descricaoAdc.substring(28);
                                    alturaAdc = Common.PerYToCurrent(5.5F, main.mostCurrent.activityBA);
                                    restoAdc = " ";
                                } catch (Exception e) {
                                    processBA.setLastException(e);
                                    alturaAdc = Common.PerYToCurrent(4.5F, main.mostCurrent.activityBA);
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                alturaAdc = Common.PerYToCurrent(4.5F, main.mostCurrent.activityBA);
                            }
                            lbl_complemento.Initialize(main.mostCurrent.activityBA, "lbl_Complemento");
                            pnltest2.AddView(lbl_complemento.getObject(),
                                    Common.PerXToCurrent(1.5F, main.mostCurrent.activityBA), _alt,
                                    Common.PerXToCurrent(22.0F, main.mostCurrent.activityBA), alturaAdc);
                            lbl_complemento.setText(" >> " + descricaoAdc);
                            lbl_complemento.setTextSize(Common.PerXToCurrent(1.3F, main.mostCurrent.activityBA));
                            lbl_complemento.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                            lbl_complemento.setTextColor(Colors.Black);
                            Common.PerYToCurrent(8.0F, main.mostCurrent.activityBA);
                            if (!obsAdc.equals("")) {
                                // This uses the same "1"-for-newline counting as the height pass
                                // above, with label heights of 5, 10, 15, 15, and 18% for 1 to 4+
                                // lines. These do not match the heights summed earlier, so the
                                // labels can overflow the item panel.
                                String linhas = obsAdc.replace("\n", "1");
                                int alturaObsAdc;
                                if (linhas.indexOf("1") > 0) {
                                    int corte = linhas.indexOf("1") + 1;
                                    alturaObsAdc = Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA);
                                    String linhas2 = linhas.substring(corte);
                                    if (linhas2.indexOf("1") > 0) {
                                        int corte2 = linhas2.indexOf("1") + 1;
                                        alturaObsAdc = Common.PerYToCurrent(15.0F, main.mostCurrent.activityBA);
                                        String linhas3 = linhas2.substring(corte2);
                                        if (linhas3.indexOf("1") > 0) {
                                            int corte3 = linhas3.indexOf("1") + 1;
                                            alturaObsAdc = Common.PerYToCurrent(15.0F, main.mostCurrent.activityBA);
                                            if (linhas3.substring(corte3).indexOf("1") > 0) {
                                                alturaObsAdc = Common.PerYToCurrent(18.0F, main.mostCurrent.activityBA);
                                            }
                                        }
                                    }
                                } else {
                                    alturaObsAdc = Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA);
                                }
                                LabelWrapper lbl_obscomplemento = new LabelWrapper();
                                lbl_obscomplemento.Initialize(main.mostCurrent.activityBA, "lbl_Obs_Complemento");
                                View viewObs = lbl_obscomplemento.getObject();
                                int posXObs = Common.PerXToCurrent(2.0F, main.mostCurrent.activityBA);
                                int altAtual = _alt;
                                pnltest2.AddView(viewObs, posXObs,
                                        Common.PerYToCurrent(3.5F, main.mostCurrent.activityBA) + altAtual,
                                        Common.PerXToCurrent(18.0F, main.mostCurrent.activityBA), alturaObsAdc);
                                lbl_obscomplemento.setText("-" + obsAdc);
                                lbl_obscomplemento.setTextSize(Common.PerXToCurrent(1.3F, main.mostCurrent.activityBA));
                                lbl_obscomplemento.setTextColor(Colors.Black);
                                // After a note, the cursor moves down by the note height minus 2%
                                // so the next complement sits closer.
                                _alt += alturaObsAdc - Common.PerYToCurrent(2.0F, main.mostCurrent.activityBA);
                            }
                            // Extra spacing: with a note, +4% only for descriptions of 28
                            // characters or fewer. Without a note, +4%, plus another 4% for long
                            // descriptions.
                            if (!obsAdc.equals("")) {
                                if (!restoAdc.equals(" ")) {
                                    _alt += Common.PerYToCurrent(4.0F, main.mostCurrent.activityBA);
                                }
                            } else {
                                _alt += Common.PerYToCurrent(4.0F, main.mostCurrent.activityBA);
                                if (restoAdc.equals(" ")) {
                                    _alt += Common.PerYToCurrent(4.0F, main.mostCurrent.activityBA);
                                }
                            }
                        }
                    } else {
                        _alt = Common.PerYToCurrent(17.0F, main.mostCurrent.activityBA);
                    }
                    obspro2.Initialize(main.mostCurrent.activityBA, "obspro2");
                    obspro2.setTag(pagina);
                    obspro2.setTextSize(Common.PerXToCurrent(1.3F, main.mostCurrent.activityBA));
                    if (!obs.equals("")) {
                        obspro2.setText("Obs.: " + obs);
                    }
                    obspro2.setTextColor(Colors.Black);
                    // A short product name (restoProduto " ") puts the Obs label at 4%. A name
                    // that wraps pushes it to 6%.
                    if (restoProduto.equals(" ")) {
                        pnltest2.AddView(obspro2.getObject(),
                                Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(4.0F, main.mostCurrent.activityBA),
                                Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(25.0F, main.mostCurrent.activityBA));
                    } else {
                        pnltest2.AddView(obspro2.getObject(),
                                Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(6.0F, main.mostCurrent.activityBA),
                                Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                    }
                    qtdpro2.Initialize(main.mostCurrent.activityBA, "QtdPro2");
                    pnltest2.AddView(qtdpro2.getObject(), Common.PerXToCurrent(16.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(1.0F, main.mostCurrent.activityBA),
                            Common.PerXToCurrent(7.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                    qtdpro2.setTag(id);
                    qtdpro2.setText("Q: " + Common.NumberFormat2(quantidade, 1, 3, 3, false));
                    qtdpro2.setTextSize(Common.PerXToCurrent(1.4F, main.mostCurrent.activityBA));
                    qtdpro2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    qtdpro2.setTextColor(Colors.Black);
                }
                // The inner scroll height is (items + 1) full page rows, well above the summed
                // _altura, so there is always extra scroll room.
                svrolagem.getPanel().setHeight((qtdItens + 1) * _panelheight);
                posXRolagem += Common.PerXToCurrent(24.5F, main.mostCurrent.activityBA);
                PanelWrapper pnlDtaHora = new PanelWrapper();
                pnlDtaHora.Initialize(main.mostCurrent.activityBA, "PnlDtaHora");
                pnelpedido.AddView(pnlDtaHora.getObject(), 0, Common.PerYToCurrent(80.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(14.5F, main.mostCurrent.activityBA));
                pnlDtaHora.setColor(Colors.ARGB(255, 128, 128, 128));
                pnlDtaHora.BringToFront();
                LabelWrapper lbl_aguardadno = new LabelWrapper();
                lbl_aguardadno.Initialize(main.mostCurrent.activityBA, "lbl_aguardadno");
                pnlDtaHora.AddView(lbl_aguardadno.getObject(), Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(1.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(18.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(6.0F, main.mostCurrent.activityBA));
                lbl_aguardadno.setText("Tempo Decorrido ");
                lbl_aguardadno.setTextColor(Colors.White);
                lbl_aguardadno.setTextSize(Common.PerXToCurrent(1.8F, main.mostCurrent.activityBA));
                lbl_aguardadno.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                SQL.CursorWrapper curTempo = new SQL.CursorWrapper();
                try {
                    // Reads the largest tempo for this order. The loop below reuses pagina, which
                    // ends the outer page loop, as the existing comment says.
                    curTempo.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT tempo FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? ORDER BY tempo DESC LIMIT 1",
                            new String[] {nomemesa, sequencia, setor}));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!", false);
                }
                double ultimoTempo = curTempo.getRowCount() - 1;
                for (pagina = 0; pagina <= ultimoTempo; pagina = (int) (pagina + 1.0)) {
                    curTempo.setPosition(pagina);
                    media = curTempo.GetString("tempo");
                }
                LabelWrapper lbl_tempomedio = new LabelWrapper();
                lbl_tempomedio.Initialize(main.mostCurrent.activityBA, "lbl_TempoMedio");
                pnlDtaHora.AddView(lbl_tempomedio.getObject(), Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(7.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(22.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(6.0F, main.mostCurrent.activityBA));
                // media holds the value left from the previous order when this cursor has no rows,
                // and it stays "" if no order has had one yet. An empty or non-numeric tempo
                // throws here.
                if (Double.parseDouble(media) > 0.0) {
                    lbl_tempomedio.setText("M\u00e9dia de Produ\u00e7\u00e3o " + media + "min");
                }
                lbl_tempomedio.setTextColor(Colors.White);
                lbl_tempomedio.setTextSize(Common.PerXToCurrent(1.5F, main.mostCurrent.activityBA));
                lbl_tempomedio.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                inicio++;
                posX += larguraPedido;
            }
        }
        // The outer panel is (orders/3 + 1 + 10) page rows tall. For example, 6 orders give 13 ×
        // _panelheight.
        main.mostCurrent._scvmainpinel.getPanel().setHeight((int) ((Double.parseDouble(linhasPainel) + 10.0) * _panelheight));
        // DoEvents lets the new layout be measured before scrolling. Otherwise setScrollPosition
        // could act on the old size.
        Common.DoEvents();
        // This first scroll uses _posicaoatual × 15% of the screen height. The second one, further
        // down, overrides it with _posicao2 × 22% of the screen width.
        main.mostCurrent._scvmainpinel.setScrollPosition(_posicaoatual
                * Common.PerYToCurrent(15.0F, main.mostCurrent.activityBA));
        if (_qtdmesa > 0) {
            // _func_qtdprobanco returns the product count as text. It must be numeric, or
            // parseDouble throws.
            int totalProdutos = (int) Double.parseDouble(_func_qtdprobanco());
            ActivityWrapper activity = main.mostCurrent._activity;
            activity.setTitle("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: " + _variossetores + " - Exibindo "
                    + BA.NumberToString(_qtdmesa) + " Pedidos no Total de " + BA.NumberToString(totalProdutos));
        } else {
            ActivityWrapper activity = main.mostCurrent._activity;
            activity.setTitle("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: " + _variossetores);
        }
        // The progress dialog is hidden only here, so any exception thrown above leaves it
        // showing.
        Common.ProgressDialogHide();
        Common.DoEvents();
        main.mostCurrent._scvmainpinel.setScrollPosition(_posicao2
                * Common.PerXToCurrent(22.0F, main.mostCurrent.activityBA));
        return "";
    }
}
