package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static SMTPWrapper _smtp = null;
    public static double _versionno = 0.0;
    public static int _id_loja = 0;
    public static String _ip_banco = "";
    public HttpClientWrapper _hc = null;
    public HttpClientWrapper _httpclient2 = null;
    public HttpClientWrapper _httpclient3 = null;
    public EditTextWrapper _txtipsever = null;

    public static String _criabanco() throws Exception {
        try {
            mostCurrent._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS gw_mov_mesas (id bigint(100) Not Null, idloja Double(100) Not Null,codigo_produto bigint(100) NOT NULL,descricao_produto varchar(100) Not Null,obs text,expedido bigint(1) Not Null DEFAULT '0',pronto bigint(1) Not Null DEFAULT '0',sequencia bigint(100),datahora DateTime Not Null DEFAULT '2011-01-01 00:00:00',mesa bigint(11) Not Null,qtd bigint(100) Not Null,nome_atendente varchar(100) Not Null,tipo bigint(1) Not Null, nome varchar(100),sobrenome varchar(100),setor varchar(100),tempo bigint(20), complemento bigint(1) Not Null DEFAULT '0', id_master bigint(11) Not Null DEFAULT '0', modulo varchar(30), entrega_mesa bigint(11) Not Null DEFAULT '0', PRIMARY KEY (id))");
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Criar Tabela de Movimento das Mesas", true);
            _envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(), "Sub CriaBanco",
                    "Erro ao Criar Tabela de Movimento das Mesas");
        }
        try {
            mostCurrent._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS gw_setor (setor varchar(100) Not Null, PRIMARY KEY (setor))");
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Criar Tabela de Setores", true);
            _envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(), "Sub CriaBanco",
                    "Erro ao Criar Tabela de Setores");
        }
        return "";
    }

    // Removes dispatched items older than one day.
    public static String _deletaprod() throws Exception {
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        long limit = DateTime.Add(DateTime.getNow(), 0, 0, -1);
        String limitDate = DateTime.Date(limit);
        mostCurrent._sql1.BeginTransaction();
        try {
            mostCurrent._sql1.ExecNonQuery("DELETE FROM gw_mov_mesas WHERE expedido = 1 AND datahora < '" + limitDate + "'");
            mostCurrent._sql1.TransactionSuccessful();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ProgressDialogShow(mostCurrent.activityBA, "Erro na Dele\u00e7\u00e3o de Produtos");
        }
        mostCurrent._sql1.EndTransaction();
        return "";
    }

    // Removes all items older than one day.
    public static String _deletatodosprod() throws Exception {
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        long limit = DateTime.Add(DateTime.getNow(), 0, 0, -1);
        String limitDate = DateTime.Date(limit);
        mostCurrent._sql1.BeginTransaction();
        try {
            mostCurrent._sql1.ExecNonQuery("DELETE FROM gw_mov_mesas WHERE datahora < '" + limitDate + "'");
            mostCurrent._sql1.TransactionSuccessful();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        mostCurrent._sql1.EndTransaction();
        return "";
    }

    public static String _editatabela(String query, int total, int table) throws Exception {
        HttpClientWrapper.HttpUriRequestWrapper request = new HttpClientWrapper.HttpUriRequestWrapper();
        try {
            request.InitializeGet("http://" + _ip_banco + "/android/tablet_altaratabela.php?t=" + BA.NumberToString(table)
                    + "&tot=" + BA.NumberToString(total) + query);
            mostCurrent._httpclient2.Execute(processBA, request, 1);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Editar Registro", false);
        }
        return "";
    }

    public static String _editatabela2(String query, int total) throws Exception {
        HttpClientWrapper.HttpUriRequestWrapper request = new HttpClientWrapper.HttpUriRequestWrapper();
        try {
            request.InitializeGet("http://" + _ip_banco + "/android/tablet_sicroniza.php?tot=" + BA.NumberToString(total)
                    + query);
            mostCurrent._httpclient3.Execute(processBA, request, 1);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Editar Registro", false);
        }
        return "";
    }

    public static String _envialogerro(String errorMessage, String functionName, String extraInfo) throws Exception {
        DateTime.setDateFormat("HH:mm dd/MM/yy");
        String body = "O seguinte erro foi gerado no Gerenciado Garcon Web\nDescri\u00e7\u00e3o do Erro: " + errorMessage
                + "\nNome da Fun\u00e7\u00e3o: " + functionName + "\nData e Hora do Erro: " + DateTime.Date(DateTime.getNow())
                + "\nVers\u00e3o do App: " + BA.NumberToString(_versionno) + "\nC\u00f3digo da Loja: "
                + BA.NumberToString(_id_loja) + "\nInf Extra: " + extraInfo;
        _smtp.getTo().Add("suporte@mail.example");
        _smtp.setSubject("Comanda - Erro no Programa");
        _smtp.setBody(body);
        _smtp.Send(processBA);
        Common.Log(body);
        return "";
    }

    public static String _executeremotequery(String query, int taskId) throws Exception {
        HttpClientWrapper.HttpUriRequestWrapper request = new HttpClientWrapper.HttpUriRequestWrapper();
        _ip_salvo_banco();
        // Falls back to the address typed by the user when none is stored
        if (_ip_banco.equals("")) {
            _ip_banco = mostCurrent._txtipsever.getText();
        }
        request.InitializePost2("http://" + _ip_banco + ":80/android/conexao.php", query.getBytes("UTF8"));
        mostCurrent._hc.Execute(processBA, request, taskId);
        return "";
    }

    public static String _formatacaopainel() throws Exception {
        mostCurrent._pn_produtos.setWidth(Common.PerXToCurrent(39.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setHeight(Common.PerYToCurrent(98.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setLeft(Common.PerXToCurrent(36.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setWidth(Common.PerXToCurrent(39.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setLeft(Common.PerXToCurrent(36.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setHeight(Common.PerYToCurrent(13.0F, mostCurrent.activityBA));
        mostCurrent._lblnomemesa.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnomemesa.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._lblnomemesa.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnomecli.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnomecli.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._lblnomecli.setTop(Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._lblnomeoperador.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnomeoperador.setLeft(Common.PerXToCurrent(9.0F, mostCurrent.activityBA));
        mostCurrent._lblnomeoperador.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnumpedido.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnumpedido.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnumpedido.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnomeop.setTextSize(Common.PerXToCurrent(1.3F, mostCurrent.activityBA));
        mostCurrent._lblnomeop.setLeft(Common.PerXToCurrent(13.5F, mostCurrent.activityBA));
        mostCurrent._lblnomeop.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._btnentregue.setLeft(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._btnentregue.setTop(Common.PerXToCurrent(0.3F, mostCurrent.activityBA));
        mostCurrent._btnentregue.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setLeft(Common.PerXToCurrent(76.0F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setWidth(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setHeight(Common.PerYToCurrent(78.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setTop(Common.PerYToCurrent(0.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setWidth(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setHeight(Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        mostCurrent._lblacumulado.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._lblacumulado.setTextSize(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblacumulado.setWidth(Common.PerXToCurrent(21.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setLeft(Common.PerXToCurrent(76.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setWidth(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setHeight(Common.PerYToCurrent(19.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setTop(Common.PerYToCurrent(80.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setWidth(Common.PerXToCurrent(20.5F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setHeight(Common.PerYToCurrent(16.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setTextSize(Common.PerXToCurrent(2.8F, mostCurrent.activityBA));
        mostCurrent._btnentgtdos.setVisible(false);
        return "";
    }

    public static String _formatacaopainel2() throws Exception {
        mostCurrent._pn_produtos.setWidth(Common.PerXToCurrent(74.5F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setHeight(Common.PerYToCurrent(98.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setLeft(Common.PerXToCurrent(0.5F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setVisible(false);
        mostCurrent._lblnomemesa.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnomemesa.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._lblnomemesa.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnomecli.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnomecli.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._lblnomecli.setTop(Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._lblnomeoperador.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnomeoperador.setLeft(Common.PerXToCurrent(9.0F, mostCurrent.activityBA));
        mostCurrent._lblnomeoperador.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnumpedido.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._lblnumpedido.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnumpedido.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblnomeop.setTextSize(Common.PerXToCurrent(1.3F, mostCurrent.activityBA));
        mostCurrent._lblnomeop.setLeft(Common.PerXToCurrent(13.5F, mostCurrent.activityBA));
        mostCurrent._lblnomeop.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._btnentregue.setLeft(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._btnentregue.setTop(Common.PerXToCurrent(0.3F, mostCurrent.activityBA));
        mostCurrent._btnentregue.setTextSize(Common.PerXToCurrent(1.5F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setLeft(Common.PerXToCurrent(76.0F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setWidth(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._pn_rel.setHeight(Common.PerYToCurrent(78.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setTop(Common.PerYToCurrent(0.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setWidth(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._panel2.setHeight(Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        mostCurrent._lblacumulado.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._lblacumulado.setTextSize(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._lblacumulado.setWidth(Common.PerXToCurrent(21.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setLeft(Common.PerXToCurrent(76.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setWidth(Common.PerXToCurrent(23.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setHeight(Common.PerYToCurrent(19.0F, mostCurrent.activityBA));
        mostCurrent._pnlsair.setTop(Common.PerYToCurrent(80.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setWidth(Common.PerXToCurrent(11.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setLeft(Common.PerXToCurrent(0.5F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setHeight(Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setTextSize(Common.PerXToCurrent(2.8F, mostCurrent.activityBA));
        mostCurrent._btnvoltarpainel.setTop(Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
        mostCurrent._btnentgtdos.setLeft(Common.PerXToCurrent(88.0F, mostCurrent.activityBA));
        mostCurrent._btnentgtdos.setTop(Common.PerYToCurrent(85.0F, mostCurrent.activityBA));
        mostCurrent._btnentgtdos.setWidth(Common.PerXToCurrent(10.5F, mostCurrent.activityBA));
        mostCurrent._btnentgtdos.setHeight(Common.PerYToCurrent(9.5F, mostCurrent.activityBA));
        return "";
    }

    public static String _formatalogin1() throws Exception {
        mostCurrent._txtsenhamestre.setTop(Common.PerYToCurrent(18.0F, mostCurrent.activityBA));
        mostCurrent._txtsenhamestre.setLeft(Common.PerXToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._txtsenhamestre.setWidth(Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
        mostCurrent._txtsenhamestre.setTextSize(Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        mostCurrent._lblsenhaadm.setTop(Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lblsenhaadm.setLeft(Common.PerXToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._lblsenhaadm.setTextSize(Common.PerXToCurrent(2.5F, mostCurrent.activityBA));
        mostCurrent._lblsenhaadm.setWidth(Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarsenha.setLeft(Common.PerXToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarsenha.setTop(Common.PerYToCurrent(33.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarsenha.setHeight(Common.PerYToCurrent(20.0F, mostCurrent.activityBA));
        mostCurrent._btnvoltarsenha.setTextSize(Common.PerYToCurrent(3.8F, mostCurrent.activityBA));
        mostCurrent._btnvoltarsenha.setWidth(Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
        mostCurrent._btnoksenha.setLeft(Common.PerXToCurrent(55.0F, mostCurrent.activityBA));
        mostCurrent._btnoksenha.setTop(Common.PerYToCurrent(33.0F, mostCurrent.activityBA));
        mostCurrent._btnoksenha.setHeight(Common.PerYToCurrent(20.0F, mostCurrent.activityBA));
        mostCurrent._btnoksenha.setTextSize(Common.PerYToCurrent(3.8F, mostCurrent.activityBA));
        mostCurrent._btnoksenha.setWidth(Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
        mostCurrent._logo2.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._logo2.setLeft(Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        mostCurrent._gw.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        mostCurrent._gw.setLeft(Common.PerXToCurrent(88.0F, mostCurrent.activityBA));
        return "";
    }
}
