package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	 public static int _qtdmesa=0;
	 public static int _countries_list=0;
	 public static int _countries_list2=0;
	 public static int _countries_list3=0;
	 public static int _countries_list4=0;
	 public static int _countries_list5=0;
	 public static int _countries_list6=0;
	 public static int _countries_list7=0;
	 public static int _countries_list8=0;
	 public static int _countries_list9=0;
	 public static int _countries_list10=0;
	 public static int _countries_list11=0;
	 public static int _numtablet=0;
	 public static int _id_loja=0;
	 public static int _numpedido=0;
	 public static int _numform=0;
	 public static int _numform2=0;
	 public static int _numform3=0;
	 public static String _modelo="";
	 public static int _panelnb=0;
	 public static int _panelheight=0;
	 public static String _variossetores="";
ActivityWrapper _activity;
BA activityBA;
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
public static class _sixlines{
boolean IsInitialized;
int id;
int idloja;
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
int complemento;
int id_master;
String modulo;
int entrega_mesa;
String local_impressao;
public void Initialize() {
IsInitialized = true;
local_impressao = "";
id = 0;
idloja = 0;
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
complemento = 0;
id_master = 0;
modulo = "";
entrega_mesa = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _sevenlines{
boolean IsInitialized;
int id;
int idloja;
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
id = 0;
idloja = 0;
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
int id;
int idloja;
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
id = 0;
idloja = 0;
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
public SQL _sql1 = null;
public LabelWrapper _lblnumpedido = null;
public LabelWrapper _lblnomeop = null;
public ButtonWrapper _btnentregue = null;
public ScrollViewWrapper _scvmain = null;
public ScrollViewWrapper _scvmain2 = null;
public ScrollViewWrapper _scvmain3 = null;
public NotificationWrapper _n = null;
public HorizontalScrollViewWrapper _scvmainpinel = null;

public static String _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _jobname) throws Exception{
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _map1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapitem = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
main._onelines _licenca = null;
anywheresoftware.b4a.objects.collections.List _maplist = null;
main._twolines _dados2 = null;
anywheresoftware.b4a.objects.collections.List _mapselecionado = null;
String _strselecionados = "";
String _setor = "";
int _j = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
String _condicoes = "";
int _l = 0;
anywheresoftware.b4a.objects.collections.List _map2 = null;
main._fivelines _dados3 = null;
main._sixlines _dados = null;
main._fourlines _dadosimpressao = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
main._sevenlines _fallback = null;
String[] _sql = null;
int _badown = 0;
String _vars = "";
int _total = 0;
main._eightlines _delivery = null;
_res = _response.GetString("UTF8");
anywheresoftware.b4a.keywords.Common.Log("Resposta do servidor: "+_res);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// The task id passed with the request selects how the response is handled
switch (BA.switchObjectToInt(_jobname,_countries_list,_countries_list2,_countries_list3,_countries_list4,_countries_list5,_countries_list6,_countries_list7,_countries_list8,_countries_list9,_countries_list10,_countries_list11)) {
case 0: {
_map1 = new anywheresoftware.b4a.objects.collections.List();
_map1 = _parser.NextArray();
_maplist = new anywheresoftware.b4a.objects.collections.List();
_maplist.Initialize();
{
final double step107 = 1;
// For an empty array the limit is -1, so the loop body never runs. Every loop of this form behaves
// the same way.
final double limit107 = (double) (_map1.getSize()-1);
for (_i = (int) (0) ; (step107 > 0 && _i <= limit107) || (step107 < 0 && _i >= limit107); _i += step107) {
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
_mapitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map1.Get(_i)));
_dados2 = new main._twolines();
_dados2.descricao = String.valueOf(_mapitem.Get("descricao"));
_maplist.Add(_dados2.descricao);
 }
};
_mapselecionado = new anywheresoftware.b4a.objects.collections.List();
_mapselecionado = anywheresoftware.b4a.keywords.Common.InputMultiList(_maplist,"Selecione 1 ou Mais Setores",mostCurrent.activityBA);
mostCurrent._sql1.BeginTransaction();
try {
// All stored sectors are deleted before the choice is saved. If nothing is selected, the table
// stays empty.
mostCurrent._sql1.ExecNonQuery("DELETE FROM gw_setor");
mostCurrent._sql1.TransactionSuccessful();
 } 
       catch (Exception e120) {
			processBA.setLastException(e120);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Erro na Atualiza\u00e7\u00e3o dos Setores");
 };
mostCurrent._sql1.EndTransaction();
_strselecionados = "Configurado para os Setores:";
{
final double step133 = 1;
final double limit133 = (double) (_mapselecionado.getSize()-1);
for (_j = (int) (0) ; (step133 > 0 && _j <= limit133) || (step133 < 0 && _j >= limit133); _j += step133) {
// InputMultiList returns the indices of the chosen entries, not the texts, so each index is looked
// up in _maplist.
_strselecionados = _strselecionados+"\n"+_maplist.Get((int)(BA.ObjectToNumber(_mapselecionado.Get(_j))));
_setor = String.valueOf(_maplist.Get((int)(BA.ObjectToNumber(_mapselecionado.Get(_j)))));
// Empty sector names are not stored, but they are still listed in the summary shown afterwards.
if ((_setor).equals("") == false) { 
mostCurrent._sql1.BeginTransaction();
try {
// Each sector is inserted in its own transaction, so a failed insert leaves the others saved.
mostCurrent._sql1.ExecNonQuery("INSERT INTO gw_setor VALUES('"+_setor.replace("'", "''")+"')");
mostCurrent._sql1.TransactionSuccessful();
 } 
       catch (Exception e136) {
			processBA.setLastException(e136);
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ou Gravar Setor","GW",mostCurrent.activityBA);
 };
mostCurrent._sql1.EndTransaction();
 };
 }
};
anywheresoftware.b4a.keywords.Common.Msgbox(_strselecionados,"",mostCurrent.activityBA);
 break; }
case 1: {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
{
final double step143 = 1;
final double limit143 = (double) (_map2.getSize()-1);
for (_i = (int) (0) ; (step143 > 0 && _i <= limit143) || (step143 < 0 && _i >= limit143); _i += step143) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_licenca = new main._onelines();
_licenca.QtdLicenca = (int) (BA.ObjectToNumber(_mp.Get("qtd")));
_licenca.idloja = (int) (BA.ObjectToNumber(_mp.Get("idloja")));
// _id_loja is overwritten for every element, so the last element of the array wins.
_id_loja = _licenca.idloja;
// The tablet number must not exceed the licensed count. For example, tablet 3 with qtd 2 is
// rejected, while tablet 2 with qtd 2 passes.
if (_numtablet>_licenca.QtdLicenca) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("N\u00famero de Licen\u00e7a Inv\u00e1lida!",anywheresoftware.b4a.keywords.Common.True);
 }else {
// The form is removed both before and after authentication, before the menu layout is loaded.
_removerformulario();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_altenticacaolince(_numtablet);
_removerformulario();
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
 };
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 2: {
try {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
// The remote query is only issued when the server reports at least one item. With an empty array,
// only the notification and the progress dialog are cleared.
if (_map2.getSize()>0) { 
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
_condicoes = "";
{
final double step177 = 1;
final double limit177 = (double) (_cs.getRowCount()-1);
for (_l = (int) (0) ; (step177 > 0 && _l <= limit177) || (step177 < 0 && _l >= limit177); _l += step177) {
_cs.setPosition(_l);
// Builds an OR chain over the locally stored sectors. For sectors "Bar" and "Cozinha" it gives
// "gw_mov_mesas.local_impressao = 'Bar' OR gw_mov_mesas.local_impressao = 'Cozinha'", which the
// query wraps in parentheses.
_condicoes = _condicoes+(_l>0 ? " OR " : "")+"gw_mov_mesas.local_impressao = '"+_cs.GetString("setor").replace("'", "''")+"'";
 }
};
// The result of this query comes back as job _countries_list6 and is stored by case 5. The SQL is
// built by concatenation, so each sector value has its quotes doubled above.
_executeremotequery("SELECT gw_mov_mesas.local_impressao, gw_mov_mesas.id, gw_mov_mesas.idloja, gw_mov_mesas.codigo_produto, gw_mov_mesas.descricao_produto, gw_mov_mesas.obs, gw_mov_mesas.expedido, gw_mov_mesas.pronto, gw_mov_mesas.sequencia, gw_mov_mesas.datahora, gw_mov_mesas.mesa, gw_mov_mesas.qtd, gw_mov_mesas.nome_atendente, gw_produto.tempo, gw_mov_mesas.complemento, gw_mov_mesas.id_master, gw_mov_mesas.modulo, gw_mov_mesas.entrega_mesa FROM gw_mov_mesas, gw_produto WHERE gw_produto.excluido = 0 AND gw_mov_mesas.excluido = 0 AND gw_mov_mesas.finalizado = 1 AND gw_mov_mesas.fechada = 0 AND gw_mov_mesas.baixa = 0 AND gw_mov_mesas.expedido = 0 AND gw_mov_mesas.gerenciador = 0 AND ("+_condicoes+") AND  gw_mov_mesas.codigo_produto = gw_produto.codigo GROUP BY gw_produto.id, gw_mov_mesas.id order by gw_mov_mesas.datahora ASC LIMIT 50",_countries_list6);
 };
// Cancels notification id 1 on every path of this case, whether or not new items were found.
mostCurrent._n.Cancel(1);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 } 
       catch (Exception e199) {
			processBA.setLastException(e199);
_envialogerro(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Case COUNTRIES_LIST3","");
anywheresoftware.b4a.keywords.Common.Msgbox2("Um Erro foi Encontrado e o ser\u00e1 fechado. Inicie Novamente o Gerenciador","GW","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"circle.png").getObject(),mostCurrent.activityBA);
 };
 break; }
case 3: {
// The scroll view is removed only when the view count still equals the one recorded when it was
// added. This keeps the view from being removed twice.
if (mostCurrent._activity.getNumberOfViews()==_numform) { 
mostCurrent._scvmain2.RemoveView();
 };
_panelnb = (int) (0);
// _panelnb is fixed at 20, so the inner panel is always 20 × 50 dip = 1000 dip tall, however many
// rows arrive.
_panelnb = (int) (20);
_panelheight = (int) (0);
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._scvmain2.Initialize(mostCurrent.activityBA,500);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmain2.getObject()),10,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (590)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)));
_numform = mostCurrent._activity.getNumberOfViews();
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
{
final double step243 = 1;
final double limit243 = (double) (_map2.getSize()-1);
for (_i = (int) (0) ; (step243 > 0 && _i <= limit243) || (step243 < 0 && _i >= limit243); _i += step243) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_dadosimpressao = new main._fourlines();
_dadosimpressao.DescPro = String.valueOf(_mp.Get("descricao_produto"));
_dadosimpressao.qtd = (int) (BA.ObjectToNumber(_mp.Get("qtd")));
_dadosimpressao.obs = String.valueOf(_mp.Get("obs"));
_dadosimpressao.nome_atendente = String.valueOf(_mp.Get("nome_atendente"));
// The header labels are set on every iteration, so the attendant of the last row is the one shown.
mostCurrent._lblnumpedido.setText((Object)(_numpedido));
mostCurrent._lblnumpedido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnomeop.setText(_dadosimpressao.nome_atendente);
mostCurrent._lblnomeop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnentregue.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlTest");
// Row i starts at 5 dip + i × 50 dip. For example, row 2 starts at 105 dip. Rows past the 20th lie
// beyond the fixed panel height.
mostCurrent._scvmain2.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_panelheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_panelheight);
_pnl.setTag((Object)(_i));
_lbl.Initialize(mostCurrent.activityBA,"lblTest");
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.setTag((Object)(_i));
_lbl.setText((Object)(_dadosimpressao.DescPro));
_lbl.setTextSize((float) (14));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl3.Initialize(mostCurrent.activityBA,"obspro");
_pnl.AddView((android.view.View)(_lbl3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl3.setTag((Object)(_i));
_lbl3.setTextSize((float) (10));
// The note line is only filled when obs is not empty, so an empty obs leaves the label blank.
if ((_dadosimpressao.obs).equals("") == false) { 
_lbl3.setText((Object)("( "+_dadosimpressao.obs+" ) "));
 };
_lbl3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl5.Initialize(mostCurrent.activityBA,"QtdPro");
_pnl.AddView((android.view.View)(_lbl5.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (450)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl5.setTag((Object)(_i));
_lbl5.setText((Object)("Qtd "+BA.NumberToString(_dadosimpressao.qtd)));
_lbl5.setTextSize((float) (13));
_lbl5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btn.Initialize(mostCurrent.activityBA,"btnTest");
_pnl.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (520)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_btn.setTag((Object)(_i));
_btn.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_btn.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)));
_btn.setTextSize((float) (13));
_btn.setText((Object)("Pronto"));
 }
};
mostCurrent._scvmain2.getPanel().setHeight((int) (_panelnb*_panelheight));
 break; }
case 4: {
if (mostCurrent._activity.getNumberOfViews()==_numform2) { 
mostCurrent._scvmain3.RemoveView();
 };
_panelnb = (int) (0);
// _panelnb is fixed at 20 with 30 dip rows, so the panel is 600 dip tall. Row i starts at 5 dip +
// i × 30 dip.
_panelnb = (int) (20);
_panelheight = (int) (0);
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
mostCurrent._scvmain3.Initialize(mostCurrent.activityBA,500);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmain3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (615)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43),mostCurrent.activityBA));
_numform2 = mostCurrent._activity.getNumberOfViews();
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
{
final double step312 = 1;
final double limit312 = (double) (_map2.getSize()-1);
for (_i = (int) (0) ; (step312 > 0 && _i <= limit312) || (step312 < 0 && _i >= limit312); _i += step312) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_dados3 = new main._fivelines();
_dados3.DescPro = String.valueOf(_mp.Get("descricao_produto"));
// qtd is kept as the text received here, while case 3 converts it to an int.
_dados3.qtd = String.valueOf(_mp.Get("qtd"));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlTest");
mostCurrent._scvmain3.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_panelheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_panelheight);
_pnl.setTag((Object)(_i));
_lbl.Initialize(mostCurrent.activityBA,"lblPro");
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl.setTag((Object)(_i));
_lbl.setText((Object)(_dados3.DescPro));
_lbl.setTextSize((float) (10));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl3.Initialize(mostCurrent.activityBA,"lblQtd");
_pnl.AddView((android.view.View)(_lbl3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl3.setTag((Object)(_i));
_lbl3.setText((Object)(_dados3.qtd));
_lbl3.setTextSize((float) (10));
_lbl3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
mostCurrent._scvmain3.getPanel().setHeight((int) (_panelnb*_panelheight));
 break; }
case 5: {
try {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
// There is one slot per received row, and all slots are pre-filled with "" so unused ones
// concatenate to nothing.
_sql = new String[_map2.getSize()];
java.util.Arrays.fill(_sql,"");
// Counts the stored rows; each one adds an "&idN=<id>" pair for the confirmation sent to the server
_badown = (int) (1);
{
final double step359 = 1;
final double limit359 = (double) (_map2.getSize()-1);
for (_i = (int) (0) ; (step359 > 0 && _i <= limit359) || (step359 < 0 && _i >= limit359); _i += step359) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_dados = new main._sixlines();
_dados.id = (int) (BA.ObjectToNumber(_mp.Get("id")));
_dados.idloja = (int) (BA.ObjectToNumber(_mp.Get("idloja")));
_dados.codigo_produto = (int) (BA.ObjectToNumber(_mp.Get("codigo_produto")));
_dados.descricao_produto = String.valueOf(_mp.Get("descricao_produto"));
_dados.obs = String.valueOf(_mp.Get("obs"));
_dados.expedido = (int) (BA.ObjectToNumber(_mp.Get("expedido")));
_dados.pronto = (int) (BA.ObjectToNumber(_mp.Get("pronto")));
_dados.sequencia = (int) (BA.ObjectToNumber(_mp.Get("sequencia")));
_dados.datahora = String.valueOf(_mp.Get("datahora"));
_dados.mesa = (int) (BA.ObjectToNumber(_mp.Get("mesa")));
_dados.qtd = BA.ObjectToNumber(_mp.Get("qtd"));
_dados.nome_atendente = String.valueOf(_mp.Get("nome_atendente"));
_dados.tempo = String.valueOf(_mp.Get("tempo"));
_dados.local_impressao = String.valueOf(_mp.Get("local_impressao"));
_dados.complemento = (int) (BA.ObjectToNumber(_mp.Get("complemento")));
_dados.id_master = (int) (BA.ObjectToNumber(_mp.Get("id_master")));
_dados.modulo = String.valueOf(_mp.Get("modulo"));
_dados.entrega_mesa = (int) (BA.ObjectToNumber(_mp.Get("entrega_mesa")));
// Each row gets its own transaction, so one failing insert does not roll back the rows already
// stored.
mostCurrent._sql1.BeginTransaction();
try {
// The values are positional and must match the column order of gw_mov_mesas. The three fixed
// values '1', '0', '0' sit between nome_atendente and local_impressao. Each text field has its
// quotes doubled because the statement is concatenated.
mostCurrent._sql1.ExecNonQuery("INSERT INTO gw_mov_mesas VALUES('"+BA.NumberToString(_dados.id)+"', '"+BA.NumberToString(_dados.idloja)+"', '"+BA.NumberToString(_dados.codigo_produto)+"', '"+_dados.descricao_produto.replace("'", "''")+"', '"+_dados.obs.replace("'", "''")+"','"+BA.NumberToString(_dados.expedido)+"', '"+BA.NumberToString(_dados.pronto)+"', '"+BA.NumberToString(_dados.sequencia)+"', '"+_dados.datahora.replace("'", "''")+"', '"+BA.NumberToString(_dados.mesa)+"','"+BA.NumberToString(_dados.qtd)+"','"+_dados.nome_atendente.replace("'", "''")+"', '1', '0', '0', '"+_dados.local_impressao.replace("'", "''")+"', '"+_dados.tempo.replace("'", "''")+"', '"+BA.NumberToString(_dados.complemento)+"', '"+BA.NumberToString(_dados.id_master)+"', '"+_dados.modulo.replace("'", "''")+"', '"+BA.NumberToString(_dados.entrega_mesa)+"')");
mostCurrent._sql1.TransactionSuccessful();
// Slot _i only gets a pair after a successful insert, so failed rows stay "" and add nothing to
// _vars. _badown numbers only the successes: if rows 0 and 2 succeed with ids 10 and 12 and row 1
// fails, _vars becomes "&id1=10&id2=12".
_sql[_i] = "&id"+BA.NumberToString(_badown)+"="+BA.NumberToString(_dados.id);
_badown = (int) (_badown+1);
 } 
       catch (Exception e462) {
			processBA.setLastException(e462);
_logprodutos();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro na Atualiza\u00e7\u00e3o de Produtos",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
_envialogerro(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Case COUNTRIES_LIST6","Erro na Atualiza\u00e7\u00e3o de Produtos");
 };
mostCurrent._sql1.EndTransaction();
 }
};
_vars = "";
{
final double step400 = 1;
final double limit400 = (double) (_sql.length-1);
// _badown is reused here as the loop index, after its last value as a counter has been consumed.
for (_badown = (int) (0) ; (step400 > 0 && _badown <= limit400) || (step400 < 0 && _badown >= limit400); _badown += step400) {
_vars = _vars+_sql[_badown];
 }
};
if (_map2.getSize()>0) { 
// The count passed is the number of rows received, not the number stored. The third argument is 1
// here, 2 in case 6 and 3 in case 9.
_editatabela(_vars,_map2.getSize(),(int) (1));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The list is rebuilt when the view count still matches the count recorded for it, or when
// _numform3 differs from 100. The layout is chosen by _modelo.
if (mostCurrent._activity.getNumberOfViews()==_numform3 || _numform3!=100) { 
if ((_modelo).equals("Modelo 1")) { 
// The table list is only reloaded while fewer than 20 are shown.
if (_qtdmesa<20) { 
mostCurrent._scvmain.RemoveView();
_carregamesas();
 };
 }else {
if (_qtdmesa<20) { 
mostCurrent._scvmainpinel.RemoveView();
_carregamesas2();
 };
 };
 };
// The totals panel is rebuilt under the same view-count rule as the table list, using _numform2.
if (mostCurrent._activity.getNumberOfViews()==_numform2 || _numform2!=100) { 
mostCurrent._scvmain3.RemoveView();
_listatotal();
if (_qtdmesa>0) { 
// _func_qtdprobanco returns text that is parsed as a double and truncated to an int. Non-numeric
// text throws, and the catch below handles it.
_total = (int) (Double.parseDouble(_func_qtdprobanco()));
mostCurrent._activity.setTitle((Object)("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: "+_variossetores+" - Exibindo "+BA.NumberToString(_qtdmesa)+" Pedidos no Total de "+BA.NumberToString(_total)));
 }else {
mostCurrent._activity.setTitle((Object)("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: "+_variossetores));
 };
 };
// This runs after both refreshes, so the notification reflects the rebuilt views.
_notificacaopedido();
 } 
       catch (Exception e490) {
			processBA.setLastException(e490);
_envialogerro(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Case COUNTRIES_LIST6","");
anywheresoftware.b4a.keywords.Common.Msgbox2("Um Erro foi Encontrado e o ser\u00e1 fechado. Inicie Novamente o Gerenciador","GW","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"circle.png").getObject(),mostCurrent.activityBA);
 };
 break; }
case 6: {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
_sql = new String[_map2.getSize()];
java.util.Arrays.fill(_sql,"");
_badown = (int) (1);
{
final double step431 = 1;
final double limit431 = (double) (_map2.getSize()-1);
for (_i = (int) (0) ; (step431 > 0 && _i <= limit431) || (step431 < 0 && _i >= limit431); _i += step431) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_fallback = new main._sevenlines();
_fallback.id = (int) (BA.ObjectToNumber(_mp.Get("id")));
_fallback.idloja = (int) (BA.ObjectToNumber(_mp.Get("idloja")));
_fallback.codigo_produto = (int) (BA.ObjectToNumber(_mp.Get("codigo_produto")));
_fallback.descricao_produto = String.valueOf(_mp.Get("descricao_produto"));
_fallback.obs = String.valueOf(_mp.Get("obs"));
// expedido, pronto and sequencia are always reset to 0, whatever the server sent.
_fallback.expedido = (int) (0);
_fallback.pronto = (int) (0);
_fallback.sequencia = (int) (0);
_fallback.datahora = String.valueOf(_mp.Get("datahora"));
_fallback.senha = (int) (BA.ObjectToNumber(_mp.Get("senha")));
_fallback.qtd = BA.ObjectToNumber(_mp.Get("qtd"));
_fallback.nome_atendente = String.valueOf(_mp.Get("nome_operador"));
_fallback.tempo = (int) (BA.ObjectToNumber(_mp.Get("tempo")));
_fallback.local_impressao = String.valueOf(_mp.Get("impressao"));
mostCurrent._sql1.BeginTransaction();
try {
// The delivery-counter rows go into gw_mov_mesas with 17 positional values. senha takes the
// position used for mesa, and the unquoted 2 takes the position case 5 fills with '1'.
mostCurrent._sql1.ExecNonQuery("INSERT INTO gw_mov_mesas VALUES('"+BA.NumberToString(_fallback.id)+"', '"+BA.NumberToString(_fallback.idloja)+"', '"+BA.NumberToString(_fallback.codigo_produto)+"', '"+_fallback.descricao_produto.replace("'", "''")+"', '"+_fallback.obs.replace("'", "''")+"','"+BA.NumberToString(_fallback.expedido)+"', '"+BA.NumberToString(_fallback.pronto)+"', '"+BA.NumberToString(_fallback.sequencia)+"', '"+_fallback.datahora.replace("'", "''")+"', '"+BA.NumberToString(_fallback.senha)+"','"+BA.NumberToString(_fallback.qtd)+"','"+_fallback.nome_atendente.replace("'", "''")+"', 2, '0', '0', '"+_fallback.local_impressao.replace("'", "''")+"', '"+BA.NumberToString(_fallback.tempo)+"')")
;
mostCurrent._sql1.TransactionSuccessful();
// The same success-only numbering as case 5 is used, so the ids confirmed to the server are those
// actually inserted.
_sql[_i] = "&id"+BA.NumberToString(_badown)+"="+BA.NumberToString(_fallback.id);
_badown = (int) (_badown+1);
 } 
       catch (Exception e537) {
			processBA.setLastException(e537);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro na Atualiza\u00e7\u00e3o de Produtos ( Delivery )",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._sql1.EndTransaction();
 }
};
_vars = "";
{
final double step452 = 1;
final double limit452 = (double) (_sql.length-1);
for (_badown = (int) (0) ; (step452 > 0 && _badown <= limit452) || (step452 < 0 && _badown >= limit452); _badown += step452) {
_vars = _vars+_sql[_badown];
 }
};
if (_map2.getSize()>0) { 
_editatabela(_vars,_map2.getSize(),(int) (2));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._activity.getNumberOfViews()==_numform3 || _numform3!=100) { 
mostCurrent._scvmain.RemoveView();
if ((_modelo).equals("Modelo 1")) { 
_carregamesas();
 }else {
_carregamesas2();
 };
 };
if (mostCurrent._activity.getNumberOfViews()==_numform2 || _numform2!=100) { 
mostCurrent._scvmain3.RemoveView();
_listatotal();
 };
_notificacaopedido();
 break; }
case 7: {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
if (_map2.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Atualizando Gerenciador...");
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
_condicoes = "";
{
final double step489 = 1;
final double limit489 = (double) (_cs.getRowCount()-1);
for (_l = (int) (0) ; (step489 > 0 && _l <= limit489) || (step489 < 0 && _l >= limit489); _l += step489) {
_cs.setPosition(_l);
_condicoes = _condicoes+(_l>0 ? " OR " : "")+"gw_balcao_temp.local_impressao = '"+_cs.GetString("setor").replace("'", "''")+"'";
 }
};
// The result comes back as job _countries_list7 and is stored by case 6.
_executeremotequery("SELECT gw_balcao_temp.id, gw_balcao_temp.idloja, gw_balcao_temp.codigo_produto, gw_balcao_temp.descricao_produto, gw_balcao_temp.obs, gw_balcao_temp.datahora, gw_balcao_temp.senha, gw_balcao_temp.qtd, gw_balcao_temp.nome_operador, gw_produto.tempo, gw_produto.impressao FROM gw_balcao_temp, gw_produto WHERE gw_balcao_temp.excluido = 0 AND gw_balcao_temp.baixa = 1 AND gw_balcao_temp.senha > 0 AND gw_balcao_temp.gerenciador = 0 AND ("+_condicoes+") AND gw_produto.codigo = gw_balcao_temp.codigo_produto GROUP BY id order by gw_balcao_temp.datahora  ASC LIMIT 50",_countries_list7);
 };
mostCurrent._n.Cancel(1);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 8: {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
if (_map2.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Atualizando Gerenciador...");
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
_condicoes = "";
{
final double step512 = 1;
final double limit512 = (double) (_cs.getRowCount()-1);
for (_l = (int) (0) ; (step512 > 0 && _l <= limit512) || (step512 < 0 && _l >= limit512); _l += step512) {
_cs.setPosition(_l);
_condicoes = _condicoes+(_l>0 ? " OR " : "")+"gw_pedidodelivery_local.local_impressao = '"+_cs.GetString("setor").replace("'", "''")+"'";
 }
};
// The result comes back as job _countries_list10 and is stored by case 9. The column aliases here
// are the keys case 9 reads, such as "descricao", "obs_produto" and "data_pedido".
_executeremotequery("SELECT gw_produto.tempo, gw_produto.impressao, gw_pedidodelivery_local.id as id, gw_pedidodelivery_local.idloja as idloja, gw_pedidodelivery_local.codigo_produto as codigo_produto, gw_pedidodelivery_local.descricao as descricao, gw_pedidodelivery_local.obs_produto as obs_produto, gw_pedidodelivery_local.datahora_pedido as data_pedido, gw_pedidodelivery_local.numero_pedido as numero_pedido, gw_pedidodelivery_local.qtd as qtd, gw_pedidodelivery_local.nome_operador as nome_operador, gw_pedidodelivery_local.codigo_cliente as codigo_cliente, gw_clientes.nome as nome, gw_clientes.sobrenome as sobrenome  FROM gw_pedidodelivery_local, gw_clientes, gw_produto WHERE gw_pedidodelivery_local.excluido = 0 AND gw_pedidodelivery_local.baixa = 0 AND gw_pedidodelivery_local.gerenciador = 0 AND ("+_condicoes+") AND gw_pedidodelivery_local.codigo_cliente =  gw_clientes.id AND gw_produto.codigo = gw_pedidodelivery_local.codigo_produto ORDER BY gw_pedidodelivery_local.datahora_pedido ASC LIMIT 50",_countries_list10);
 };
mostCurrent._n.Cancel(1);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 9: {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
_sql = new String[_map2.getSize()];
java.util.Arrays.fill(_sql,"");
_badown = (int) (1);
{
final double step560 = 1;
final double limit560 = (double) (_map2.getSize()-1);
for (_i = (int) (0) ; (step560 > 0 && _i <= limit560) || (step560 < 0 && _i >= limit560); _i += step560) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_delivery = new main._eightlines();
_delivery.id = (int) (BA.ObjectToNumber(_mp.Get("id")));
_delivery.idloja = (int) (BA.ObjectToNumber(_mp.Get("idloja")));
_delivery.codigo_produto = (int) (BA.ObjectToNumber(_mp.Get("codigo_produto")));
// The keys are the aliases from the query in case 8, not the gw_mov_mesas column names.
_delivery.descricao_produto = String.valueOf(_mp.Get("descricao"));
_delivery.obs = String.valueOf(_mp.Get("obs_produto"));
_delivery.datahora = String.valueOf(_mp.Get("data_pedido"));
_delivery.pedido = (int) (BA.ObjectToNumber(_mp.Get("numero_pedido")));
_delivery.qtd = BA.ObjectToNumber(_mp.Get("qtd"));
_delivery.nome_atendente = String.valueOf(_mp.Get("nome_operador"));
_delivery.nomeCli = String.valueOf(_mp.Get("nome"));
_delivery.sobrenome = String.valueOf(_mp.Get("sobrenome"));
// As in case 6, expedido, pronto and sequencia are always reset to 0.
_delivery.expedido = (int) (0);
_delivery.pronto = (int) (0);
_delivery.sequencia = (int) (0);
_delivery.tempo = (int) (BA.ObjectToNumber(_mp.Get("tempo")));
_delivery.local_impressao = String.valueOf(_mp.Get("impressao"));
mostCurrent._sql1.BeginTransaction();
try {
// The order number takes the mesa position, the literal 3 the position case 5 fills with '1', and
// the customer's first and last name the next two positions.
mostCurrent._sql1.ExecNonQuery("INSERT INTO gw_mov_mesas VALUES('"+BA.NumberToString(_delivery.id)+"', '"+BA.NumberToString(_delivery.idloja)+"', '"+BA.NumberToString(_delivery.codigo_produto)+"', '"+_delivery.descricao_produto.replace("'", "''")+"', '"+_delivery.obs.replace("'", "''")+"','"+BA.NumberToString(_delivery.expedido)+"', '"+BA.NumberToString(_delivery.pronto)+"', '"+BA.NumberToString(_delivery.sequencia)+"', '"+_delivery.datahora.replace("'", "''")+"', '"+BA.NumberToString(_delivery.pedido)+"','"+BA.NumberToString(_delivery.qtd)+"','"+_delivery.nome_atendente.replace("'", "''")+"', 3,'"+_delivery.nomeCli.replace("'", "''")+"', '"+_delivery.sobrenome.replace("'", "''")+"', '"+_delivery.local_impressao.replace("'", "''")+"', '"+BA.NumberToString(_delivery.tempo)+"')");
mostCurrent._sql1.TransactionSuccessful();
_sql[_i] = "&id"+BA.NumberToString(_badown)+"="+BA.NumberToString(_delivery.id);
_badown = (int) (_badown+1);
 } 
       catch (Exception e590) {
			processBA.setLastException(e590);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro na Atualiza\u00e7\u00e3o de Produtos",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._sql1.EndTransaction();
 }
};
_vars = "";
{
final double step600 = 1;
final double limit600 = (double) (_sql.length-1);
for (_badown = (int) (0) ; (step600 > 0 && _badown <= limit600) || (step600 < 0 && _badown >= limit600); _badown += step600) {
_vars = _vars+_sql[_badown];
 }
};
if (_map2.getSize()>0) { 
_editatabela(_vars,_map2.getSize(),(int) (3));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._activity.getNumberOfViews()==_numform3 || _numform3!=100) { 
mostCurrent._scvmain.RemoveView();
if ((_modelo).equals("Modelo 1")) { 
_carregamesas();
 }else {
_carregamesas2();
 };
 };
if (mostCurrent._activity.getNumberOfViews()==_numform2 || _numform2!=100) { 
mostCurrent._scvmain3.RemoveView();
_listatotal();
 };
_notificacaopedido();
 break; }
case 10: {
_map2 = new anywheresoftware.b4a.objects.collections.List();
_map2 = _parser.NextArray();
if (_map2.getSize()>0) { 
// The local database is only updated when the server returns a non-empty array.
_atlizabanco();
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
default:
 break;
}
;
// The response is released only when the switch completes. An exception escaping a case without
// its own try skips this call.
_response.Release();
return "";
}
}
