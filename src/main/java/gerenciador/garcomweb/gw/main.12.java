package gerenciador.garcomweb.gw;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static double _versionno = 0;
	public static String _nomeimg = "";
	public anywheresoftware.b4a.http.HttpClientWrapper _httpclient4 = null;
	public static int _countries_list11 = 0;
	public anywheresoftware.b4a.sql.SQL _sql1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtipsever = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtnumgerenciador = null;
	public static int _numtablet = 0;
	public static String _ip_banco = "";
	public anywheresoftware.b4a.objects.EditTextWrapper _currentedit = null;
 
	
	
/**
 * Plain record types; Initialize sets every field to 0 or "" and marks the record initialized, and
 * toString prints the fields through BA.TypeToString.
 */
public static class _onelines{
boolean IsInitialized;
int QtdLicenca;
int idloja;
String nome;
String sobrenome;
String perfil;
String senha;
String desabilitado;
String excluido;
public void Initialize() {
IsInitialized = true;
QtdLicenca = 0;
idloja = 0;
nome = "";
sobrenome = "";
perfil = "";
senha = "";
desabilitado = "";
excluido = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _twolines{
boolean IsInitialized;
String descricao;
public void Initialize() {
IsInitialized = true;
descricao = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _threelines{
boolean IsInitialized;
int mesa;
int sequencia;
public void Initialize() {
IsInitialized = true;
mesa = 0;
sequencia = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _fourlines{
boolean IsInitialized;
String DescPro;
int qtd;
String obs;
String nome_atendente;
public void Initialize() {
IsInitialized = true;
DescPro = "";
qtd = 0;
obs = "";
nome_atendente = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _fivelines{
boolean IsInitialized;
String DescPro;
/**
 * Here qtd is a string, unlike the numeric qtd in the other records.
 */
String qtd;
public void Initialize() {
IsInitialized = true;
DescPro = "";
qtd = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _sixlines{
boolean IsInitialized;
int idloja;
int id;
int codigo_produto;
String descricao_produto;
String obs;
int expedido;
int pronto;
int sequencia;
String datahora;
int mesa;
double qtd;
String nome_atendente;
String tempo;
int id_master;
int complemento;
String modulo;
int entrega_mesa;
String local_impressao;
public void Initialize() {
IsInitialized = true;
local_impressao = "";
idloja = 0;
id = 0;
codigo_produto = 0;
descricao_produto = "";
obs = "";
expedido = 0;
pronto = 0;
sequencia = 0;
datahora = "";
mesa = 0;
qtd = 0;
nome_atendente = "";
tempo = "";
id_master = 0;
complemento = 0;
modulo = "";
entrega_mesa = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _sevenlines{
boolean IsInitialized;
int idloja;
int id;
int codigo_produto;
String descricao_produto;
String obs;
int expedido;
int pronto;
int sequencia;
String datahora;
int senha;
double qtd;
String nome_atendente;
int tempo;
String local_impressao;
public void Initialize() {
IsInitialized = true;
idloja = 0;
id = 0;
codigo_produto = 0;
descricao_produto = "";
obs = "";
expedido = 0;
pronto = 0;
sequencia = 0;
datahora = "";
senha = 0;
qtd = 0;
nome_atendente = "";
tempo = 0;
local_impressao = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _eightlines{
boolean IsInitialized;
int idloja;
int id;
int codigo_produto;
String descricao_produto;
String obs;
int expedido;
int pronto;
int sequencia;
String datahora;
int pedido;
double qtd;
String nome_atendente;
String nomeCli;
String sobrenome;
int tempo;
String local_impressao;
public void Initialize() {
IsInitialized = true;
idloja = 0;
id = 0;
codigo_produto = 0;
descricao_produto = "";
obs = "";
expedido = 0;
pronto = 0;
sequencia = 0;
datahora = "";
pedido = 0;
qtd = 0;
nome_atendente = "";
nomeCli = "";
sobrenome = "";
tempo = 0;
local_impressao = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _ninelines{
boolean IsInitialized;
int QtdProAtu;
public void Initialize() {
IsInitialized = true;
QtdProAtu = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	public static String _smtp_messagesent(boolean _success) throws Exception{
		anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
		if (_success) {
			// The image is deleted only after a successful send, so a failed send leaves the file
			// for a later retry.
			if (anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_nomeimg)) {
				anywheresoftware.b4a.keywords.Common.Log("Imagem Deletada");
			}
		}
		else {
			// On failure the message comes from the last exception stored on the activity context.
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
		}
		return "";
	}
	public static String  _timer1_tick() throws Exception{
		_verificaatualizacao();
		_deletaprod();
		return "";
	}
	public static String  _timeratrazo_tick() throws Exception{
		_sequenciaatrazopedido();
		return "";
	}
	public static String  _timerdesc_tick() throws Exception{
		_animacaologo();
		return "";
	}
	/**
	 * Leaving the server field reloads the sectors, so a changed IP takes effect without another
	 * action.
	 */
	public static String  _txtipserver_focuschanged(boolean _hasfocus) throws Exception{
		if (_hasfocus==false) {
			_selectsetor();
		}
		return "";
	}
	/**
	 * Focus handlers record which field the on-screen keyboard should write into.
	 */
	public static String  _txtipsever_focuschanged(boolean _hasfocus) throws Exception{
		if (_hasfocus) {
			mostCurrent._currentedit = mostCurrent._txtipsever;
		}
		return "";
	}
	public static String  _txtnumgerenciador_focuschanged(boolean _hasfocus) throws Exception{
		if (_hasfocus) {
			mostCurrent._currentedit = mostCurrent._txtnumgerenciador;
		}
		return "";
	}
	public static String  _txtsenhamestre_focuschanged(boolean _hasfocus) throws Exception{
		if (_hasfocus) {
			mostCurrent._currentedit = mostCurrent._txtsenhamestre;
		}
		return "";
	}
	public static String  _txtsenhamestre2_focuschanged(boolean _hasfocus) throws Exception{
		if (_hasfocus) {
			mostCurrent._currentedit = mostCurrent._txtsenhamestre2;
		}
		return "";
	}
	public static String  _verificaatualizacao() throws Exception{
String _sql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
double _i = 0;
String _dbstatement = "";
_sql = "";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_dbstatement = "";
_rs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
{
final double step10 = 1;
final double limit10 = (double) (_rs.getRowCount()-1);
// The loop bound is rowCount-1, so an empty gw_setor table runs it zero times and leaves the OR
// list empty, which produces "AND () AND" in the query text.
for (_i = (double) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((double)(0 + _i + step10)) ) {
_rs.setPosition((int) (_i));
// " OR " goes only between terms, so three sectors give "a OR b OR c" with no trailing operator.
if (_i>0) { 
_dbstatement = _dbstatement+" OR ";
 };
// aspas simples no nome do setor são duplicadas para não quebrar a consulta
_dbstatement = _dbstatement+"local_impressao = '"+String.valueOf(_rs.GetString("setor")).replace("'", "''")+"'";
 }
};
_sql = "SELECT COUNT(gw_produto.id) as QtdProAtu FROM gw_mov_mesas, gw_produto WHERE  gw_produto.excluido = 0 AND gw_mov_mesas.excluido = 0 AND gw_mov_mesas.finalizado = 1 AND gw_mov_mesas.fechada = 0 AND gw_mov_mesas.baixa = 0 AND gw_mov_mesas.expedido = 0 AND gw_mov_mesas.gerenciador = 0 AND (";
_sql = _sql+_dbstatement+") AND ";
// The GROUP BY plus LIMIT 1 returns the count for a single product/row pair, not a total across
// all pending items.
_sql = _sql+" gw_mov_mesas.codigo_produto = gw_produto.codigo GROUP BY gw_produto.id, gw_mov_mesas.id LIMIT 1";
anywheresoftware.b4a.keywords.Common.Log(_sql);
// The result comes back asynchronously under the task id in _countries_list11; this method only
// builds and sends the text.
_executeremotequery(_sql,_countries_list11);
return "";
}
public static String  _verificatableconfig() throws Exception{
try {
// Each CREATE TABLE has its own try, so one failure still lets the other tables be created.
try {
mostCurrent._sql1.ExecNonQuery("CREATE TABLE If Not EXISTS gw_configuracao (id bigint(100) Not Null,ip_config varchar(20) Not Null DEFAULT '0',senha_mestre varchar(10),num_tablet BIGINT(10),identificacao varchar(100),setor varchar(100),modelo varchar(100),versaobanco varchar(5), PRIMARY KEY (id))");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Criar Tabelas do Banco",anywheresoftware.b4a.keywords.Common.True);
_envialogerro(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Sub VerificaTableConfig","Erro ao Criar Tabelas do Banco");
 };
try {
mostCurrent._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS gw_setor (setor varchar(100) Not Null, PRIMARY KEY (setor))");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Criar Tabela de Setores",anywheresoftware.b4a.keywords.Common.True);
_envialogerro(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Sub VerificaTableConfig","Erro ao Criar Tabela de Setores");
 };
try {
mostCurrent._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS gw_mov_mesas (id bigint(100) Not Null, idloja Double(100) Not Null,codigo_produto bigint(100) NOT NULL,descricao_produto varchar(100) Not Null,obs text,expedido bigint(1) Not Null DEFAULT '0',pronto bigint(1) Not Null DEFAULT '0',sequencia bigint(100),datahora DateTime Not Null DEFAULT '2011-01-01 00:00:00',mesa bigint(11) Not Null,qtd bigint(100) Not Null,nome_atendente varchar(100) Not Null,tipo bigint(1) Not Null, nome varchar(100),sobrenome varchar(100),setor varchar(100),tempo bigint(20), complemento bigint(1) Not Null DEFAULT '0', id_master bigint(11) Not Null DEFAULT '0', modulo varchar(30), entrega_mesa bigint(11) Not Null DEFAULT '0',  PRIMARY KEY (id))");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Criar Tabela de Movimento das Mesas",anywheresoftware.b4a.keywords.Common.True);
_envialogerro(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Sub VerificaTableConfig","Erro ao Criar Tabela de Movimento das Mesas");
 };
// The count comes back as text, so it is parsed as a double before the int cast; zero rows means
// first run, which shows the configuration screen instead of the menu.
if ((int)(Double.parseDouble(mostCurrent._sql1.ExecQuerySingleResult("SELECT count(*) FROM gw_configuracao")))==0) { 
mostCurrent._activity.LoadLayout("teclado",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("configGw",mostCurrent.activityBA);
_formatateclado();
_fornatatelaconfig();
// The first text box starts as the target of the on-screen keyboard, because focus events have not
// fired yet.
mostCurrent._currentedit = mostCurrent._txtipsever;
_selectmodelo();
_ip_salvo_banco();
// The fields are prefilled only when an IP was already saved; with an empty IP both stay blank.
if ((_ip_banco).equals("") == false) { 
mostCurrent._txtipsever.setText((Object)(_ip_banco));
mostCurrent._txtnumgerenciador.setText((Object)(_numtablet));
 };
 }else {
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
_ip_salvo_banco();
// Order matters here: the version check and database creation run before products are deleted and
// tables refreshed.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Atualizando Gerenciador");
_verificaversao(BA.NumberToString(_versionno));
_criabanco();
_deletaprod();
_atlizabanco();
_atualizatabela();
 };
 } 
       catch (Exception e) {
			// Any failure in the count or in loading the configuration layout lands here and runs
			// the same update sequence as the normal branch, so a broken config check never blocks
			// the menu.
			processBA.setLastException(e);
// qualquer outra falha abre direto o menu de opções
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
_ip_salvo_banco();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Atualizando Gerenciador");
_verificaversao(BA.NumberToString(_versionno));
_criabanco();
_deletaprod();
_atlizabanco();
_atualizatabela();
 };
return "";
}
public static String  _verificaversao(String _version) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _r = null;
_r = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
try {
// The version file is fetched from the saved server IP; an empty _ip_banco yields a host-less URL
// that fails into the catch below.
_r.InitializeGet("http://"+_ip_banco+"/"+"android/instalador/gerenciador/versao.txt");
// Task id 1 identifies this response in the HTTP callbacks.
mostCurrent._httpclient4.Execute(processBA, _r,(int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Chr(227) inserts the accented character into the message text.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao verificar Vers"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(227)))+"o",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * A weak reference keeps a paused activity from being held alive by a pending resume message.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		// Resume is raised only if this activity is still the current one; a message from an older
		// instance does nothing.
		if (mostCurrent != null && mostCurrent == activity.get()) {
			processBA.setActivityPaused(false);
            BA.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The menu item's title is the event sender, and the event name gets "_click"
			// appended.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

private static class WaitForLayout implements Runnable {
	public void run() {
		// The flag makes repeated posts harmless once layout has been handled.
		if (afterFirstLayout)
			return;
		
        // Width 0 means the first layout pass has not happened; the check polls again every 5 ms
        // until it has.
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// The measured size is pinned into the layout params before afterFirstLayout runs, so
		// later layout changes keep that size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
	
}
