package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
public static String _endmac = "";
public static double _versionno = 0;
public static int _posicao = 0;
public static int _posicao2 = 0;
public static int _posicaoatual = 0;
public static int _qtdmesa = 0;
public static String _nomeimg = "";
public static int _qtdproencontrado = 0;
public static int _countries_list = 0;
public static int _countries_list2 = 0;
public static int _countries_list3 = 0;
public static int _countries_list4 = 0;
public static int _countries_list5 = 0;
public static int _countries_list6 = 0;
public static int _countries_list7 = 0;
public static int _countries_list8 = 0;
public static int _countries_list9 = 0;
public static int _countries_list10 = 0;
public static int _countries_list11 = 0;
public static int _numtablet = 0;
public static int _id_loja = 0;
public static int _numpedido = 0;
public static int _numform = 0;
public static int _numform2 = 0;
public static int _numform3 = 0;
public static int _mesa_local = 0;
public static int _sequencia_local = 0;
public static String _ip_banco = "";
public static String _setorselec = "";
public static String _seqpedido = "";
public static String _tipopedido = "";
public static String _modelo = "";
public static double _versaobanco = 0;
public static int _panelnb = 0;
public static int _panelheight = 0;
public static String _alturaap = "";
public static String _larguraap = "";
public static int _posicaolist = 0;
public static int _f = 0;
public static int _qtdpedidoandamento = 0;
public static String _variossetores = "";
public static int _contagem = 0;
public static int _alt = 0;
public static int _altura = 0;
public static int _contanime = 0;
	BA activityBA;
public HttpClientWrapper _hc = null;
public HttpClientWrapper _httpclient1 = null;
public HttpClientWrapper _httpclient2 = null;
public HttpClientWrapper _httpclient3 = null;
public HttpClientWrapper _httpclient4 = null;
public HttpClientWrapper _httpclient5 = null;
public SQL _sql1 = null;
public EditTextWrapper _txtipsever = null;
public EditTextWrapper _txtnumgerenciador = null;
public EditTextWrapper _txtsenhamestre = null;
public EditTextWrapper _txtsenhamestre2 = null;
public EditTextWrapper _currentedit = null;
public SpinnerWrapper _spnsetor = null;
public LabelWrapper _lblnumpedido = null;
public LabelWrapper _lblnomeop = null;
public ButtonWrapper _btnentregue = null;
public ButtonWrapper _btnvoltarpainel = null;
public ScrollViewWrapper _scvmain = null;
public ScrollViewWrapper _scvmain2 = null;
public ScrollViewWrapper _scvmain3 = null;
public ScrollViewWrapper _scvmain4 = null;
public ScrollViewWrapper _scvmain5 = null;
public LayoutValues _lv = null;
public PanelWrapper _pnlcentroop = null;
public PanelWrapper _pn_produtos = null;
public PanelWrapper _pn_rel = null;
public PanelWrapper _pnlsair = null;
public PanelWrapper _pnldetalhes = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _pnlteclado = null;
public ButtonWrapper _btnconfig = null;
public ButtonWrapper _btngerenciador = null;
public ButtonWrapper _btnsair = null;
public LabelWrapper _lblnomemesa = null;
public LabelWrapper _lblnomeoperador = null;
public LabelWrapper _lblacumulado = null;
public LabelWrapper _lblsenhaadm = null;
public LabelWrapper _lblsenhaadm2 = null;
public LabelWrapper _lblnomecli = null;
public ButtonWrapper _n0 = null;
public ButtonWrapper _n1 = null;
public ButtonWrapper _n2 = null;
public ButtonWrapper _n3 = null;
public ButtonWrapper _n4 = null;
public ButtonWrapper _n5 = null;
public ButtonWrapper _n6 = null;
public ButtonWrapper _n7 = null;
public ButtonWrapper _n8 = null;
public ButtonWrapper _n9 = null;
public ButtonWrapper _ponto = null;
public ButtonWrapper _btnlimpar = null;
public ButtonWrapper _btnvoltarsenha = null;
public ButtonWrapper _btnoksenha = null;
public ButtonWrapper _btnvoltarsenha2 = null;
public ButtonWrapper _btnoksenha2 = null;
public LabelWrapper _lblip = null;
public LabelWrapper _lblngerenciador = null;
public LabelWrapper _lblsetor = null;
public ButtonWrapper _btncancelarconfig = null;
public ButtonWrapper _btnsalvarconfig = null;
public ImageViewWrapper _imglogo = null;
public ImageViewWrapper _imggw = null;
public ImageViewWrapper _logo2 = null;
public ImageViewWrapper _gw = null;

/**
 * Resets every process-wide static and creates fresh view, HTTP, SQL and drawable wrappers on
 * mostCurrent. It dereferences mostCurrent throughout, so it must run only after mostCurrent
 * points at a live activity. Static values set earlier in the process are overwritten here.
 */
public static String _globals() throws Exception{
_endmac = "";
_versionno = 0;
// The version number is parsed from the text "1.4" at startup, so changing the version means
// editing this literal.
_versionno = Double.parseDouble("1.4");
_posicao = 0;
_posicao2 = 0;
_posicaoatual = 0;
_qtdmesa = 0;
_nomeimg = "";
_qtdproencontrado = 0;
// The six HTTP client wrappers are only created here, not initialized; each must be initialized
// before it sends a request, or the call fails.
mostCurrent._hc = new HttpClientWrapper();
mostCurrent._httpclient1 = new HttpClientWrapper();
mostCurrent._httpclient2 = new HttpClientWrapper();
mostCurrent._httpclient3 = new HttpClientWrapper();
mostCurrent._httpclient4 = new HttpClientWrapper();
mostCurrent._httpclient5 = new HttpClientWrapper();
_countries_list = 0;
// Each of these fields is first cleared and then given its fixed value. The values do not follow
// field order: the first list gets 2 and the second gets 1, and from the third onward each list's
// value equals its suffix.
_countries_list = 2;
_countries_list2 = 0;
_countries_list2 = 1;
_countries_list3 = 0;
_countries_list3 = 3;
_countries_list4 = 0;
_countries_list4 = 4;
_countries_list5 = 0;
_countries_list5 = 5;
_countries_list6 = 0;
_countries_list6 = 6;
_countries_list7 = 0;
_countries_list7 = 7;
_countries_list8 = 0;
_countries_list8 = 8;
_countries_list9 = 0;
_countries_list9 = 9;
_countries_list10 = 0;
_countries_list10 = 10;
_countries_list11 = 0;
_countries_list11 = 11;
mostCurrent._sql1 = new SQL();
_numtablet = 0;
_id_loja = 0;
_numpedido = 0;
_numform = 0;
_numform2 = 0;
_numform3 = 0;
_numform3 = 0;
_mesa_local = 0;
_sequencia_local = 0;
_ip_banco = "";
_setorselec = "";
_seqpedido = "";
_tipopedido = "";
_modelo = "";
_versaobanco = 0;
mostCurrent._txtipsever = new EditTextWrapper();
mostCurrent._txtnumgerenciador = new EditTextWrapper();
mostCurrent._txtsenhamestre = new EditTextWrapper();
mostCurrent._txtsenhamestre2 = new EditTextWrapper();
mostCurrent._currentedit = new EditTextWrapper();
mostCurrent._spnsetor = new SpinnerWrapper();
mostCurrent._lblnumpedido = new LabelWrapper();
mostCurrent._lblnomeop = new LabelWrapper();
mostCurrent._btnentregue = new ButtonWrapper();
mostCurrent._btnvoltarpainel = new ButtonWrapper();
// The three form counters start at 100, not 0. This overrides the zeroing done just above, so
// moving this block earlier would leave them at 0.
_numform = 100;
_numform2 = 100;
_numform3 = 100;
mostCurrent._scvmain = new ScrollViewWrapper();
mostCurrent._scvmain2 = new ScrollViewWrapper();
mostCurrent._scvmain3 = new ScrollViewWrapper();
mostCurrent._scvmain4 = new ScrollViewWrapper();
mostCurrent._scvmain5 = new ScrollViewWrapper();
_panelnb = 0;
_panelnb = 8;
_panelheight = 0;
// Panel height is 45 dip turned into pixels for this screen. On a device with density 2.0 that
// gives 90.
_panelheight = Common.DipToCurrent(45);
mostCurrent._lv = new LayoutValues();
_alturaap = "";
_larguraap = "";
// The empty LayoutValues created above is replaced at once by the real device values. Height and
// width are then kept as strings, so code that reads them back has to parse the numbers.
mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_alturaap = BA.NumberToString(mostCurrent._lv.Height);
_larguraap = BA.NumberToString(mostCurrent._lv.Width);
mostCurrent._pnlcentroop = new PanelWrapper();
mostCurrent._pn_produtos = new PanelWrapper();
mostCurrent._pn_rel = new PanelWrapper();
mostCurrent._pnlsair = new PanelWrapper();
mostCurrent._pnldetalhes = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._pnlteclado = new PanelWrapper();
mostCurrent._btnconfig = new ButtonWrapper();
mostCurrent._btngerenciador = new ButtonWrapper();
mostCurrent._btnsair = new ButtonWrapper();
mostCurrent._lblnomemesa = new LabelWrapper();
mostCurrent._lblnomeoperador = new LabelWrapper();
mostCurrent._lblacumulado = new LabelWrapper();
mostCurrent._lblsenhaadm = new LabelWrapper();
mostCurrent._lblsenhaadm2 = new LabelWrapper();
mostCurrent._lblnomecli = new LabelWrapper();
mostCurrent._n0 = new ButtonWrapper();
mostCurrent._n1 = new ButtonWrapper();
mostCurrent._n2 = new ButtonWrapper();
mostCurrent._n3 = new ButtonWrapper();
mostCurrent._n4 = new ButtonWrapper();
mostCurrent._n5 = new ButtonWrapper();
mostCurrent._n6 = new ButtonWrapper();
mostCurrent._n7 = new ButtonWrapper();
mostCurrent._n8 = new ButtonWrapper();
mostCurrent._n9 = new ButtonWrapper();
mostCurrent._ponto = new ButtonWrapper();
mostCurrent._btnlimpar = new ButtonWrapper();
mostCurrent._btnvoltarsenha = new ButtonWrapper();
mostCurrent._btnoksenha = new ButtonWrapper();
mostCurrent._btnvoltarsenha2 = new ButtonWrapper();
mostCurrent._btnoksenha2 = new ButtonWrapper();
mostCurrent._lblip = new LabelWrapper();
mostCurrent._lblngerenciador = new LabelWrapper();
mostCurrent._lblsetor = new LabelWrapper();
mostCurrent._btncancelarconfig = new ButtonWrapper();
mostCurrent._btnsalvarconfig = new ButtonWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._imggw = new ImageViewWrapper();
mostCurrent._logo2 = new ImageViewWrapper();
mostCurrent._gw = new ImageViewWrapper();
mostCurrent._logo2 = new ImageViewWrapper();
mostCurrent._gw2 = new ImageViewWrapper();
mostCurrent._gw3 = new ImageViewWrapper();
mostCurrent._logo3 = new ImageViewWrapper();
mostCurrent._checked = new BitmapDrawable();
mostCurrent._unchecked = new BitmapDrawable();
mostCurrent._btnpronto = new BitmapDrawable();
mostCurrent._btnok = new BitmapDrawable();
// Both bitmaps are read from the APK assets when globals run. If either file is missing,
// LoadBitmap throws, and this method stops before the later fields are set.
mostCurrent._btnpronto.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btnpronto.png").getObject()));
mostCurrent._btnok.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btnok.png").getObject()));
_posicaolist = 0;
mostCurrent._n = new NotificationWrapper();
mostCurrent._lbl_modelo = new LabelWrapper();
mostCurrent._spinner_modelo = new SpinnerWrapper();
mostCurrent._scvmainpinel = new HorizontalScrollViewWrapper();
mostCurrent._btnselesetor = new ButtonWrapper();
_f = 0;
_f = 0;
_qtdpedidoandamento = 0;
// Three slots are allocated and each one gets its own LabelWrapper, so every element is usable
// before any layout is loaded.
mostCurrent._lbl_tempo = new LabelWrapper[(int) (3)];
{
int d0 = mostCurrent._lbl_tempo.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_tempo[i0] = new LabelWrapper();
}
}
;
mostCurrent._lbl_0 = new LabelWrapper();
mostCurrent._lbl_1 = new LabelWrapper();
mostCurrent._lbl_2 = new LabelWrapper();
mostCurrent._lbl_3 = new LabelWrapper();
mostCurrent._lbl_4 = new LabelWrapper();
mostCurrent._lbl_5 = new LabelWrapper();
mostCurrent._lbl_6 = new LabelWrapper();
mostCurrent._lbl_7 = new LabelWrapper();
mostCurrent._lbl_8 = new LabelWrapper();
mostCurrent._lbl_9 = new LabelWrapper();
mostCurrent._lbl_10 = new LabelWrapper();
mostCurrent._lbl_11 = new LabelWrapper();
mostCurrent._lbl_12 = new LabelWrapper();
mostCurrent._lbl_13 = new LabelWrapper();
mostCurrent._lbl_14 = new LabelWrapper();
mostCurrent._lbl_15 = new LabelWrapper();
mostCurrent._lbl_16 = new LabelWrapper();
mostCurrent._lbl_17 = new LabelWrapper();
mostCurrent._lbl_18 = new LabelWrapper();
mostCurrent._lbl_19 = new LabelWrapper();
mostCurrent._lbl_20 = new LabelWrapper();
mostCurrent._lbl_21 = new LabelWrapper();
mostCurrent._lbl_22 = new LabelWrapper();
mostCurrent._lbl_23 = new LabelWrapper();
mostCurrent._lbl_24 = new LabelWrapper();
mostCurrent._lbl_25 = new LabelWrapper();
mostCurrent._lbl_26 = new LabelWrapper();
mostCurrent._lbl_27 = new LabelWrapper();
// The same field is assigned twice here and no label is created for index 28.
mostCurrent._lbl_27 = new LabelWrapper();
mostCurrent._lbl_29 = new LabelWrapper();
mostCurrent._lbl_30 = new LabelWrapper();
mostCurrent._lbl_31 = new LabelWrapper();
mostCurrent._lbl_32 = new LabelWrapper();
mostCurrent._lbl_33 = new LabelWrapper();
mostCurrent._lbl_34 = new LabelWrapper();
mostCurrent._lbl_35 = new LabelWrapper();
mostCurrent._lbl_36 = new LabelWrapper();
mostCurrent._lbl_37 = new LabelWrapper();
mostCurrent._lbl_38 = new LabelWrapper();
mostCurrent._lbl_39 = new LabelWrapper();
mostCurrent._lbl_40 = new LabelWrapper();
mostCurrent._lbl_41 = new LabelWrapper();
mostCurrent._lbl_42 = new LabelWrapper();
mostCurrent._lbl_43 = new LabelWrapper();
mostCurrent._lbl_44 = new LabelWrapper();
mostCurrent._lbl_45 = new LabelWrapper();
mostCurrent._lbl_46 = new LabelWrapper();
mostCurrent._lbl_47 = new LabelWrapper();
mostCurrent._lbl_48 = new LabelWrapper();
mostCurrent._lbl_49 = new LabelWrapper();
mostCurrent._lbl_50 = new LabelWrapper();
// This array has length zero, so the loop below never runs. Any indexed access throws until the
// array is reallocated with a real size.
mostCurrent._lbl = new LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl[i0] = new LabelWrapper();
}
}
;
_variossetores = "";
_contagem = 0;
_contagem = 0;
_alt = 0;
_altura = 0;
// This is zero percent of the activity height, so it always gives 0 here. A real height has to be
// set later.
_altura = (int) (Common.PerYToCurrent((float) (0.0),mostCurrent.activityBA));
mostCurrent._imageanime = new ImageViewWrapper();
mostCurrent._a6 = new AnimationWrapper();
mostCurrent._a7 = new AnimationWrapper();
mostCurrent._a8 = new AnimationWrapper();
mostCurrent._a9 = new AnimationWrapper();
_contanime = 0;
mostCurrent._btnentgtdos = new ImageViewWrapper();
return "";
}
    /**
     * This event will be raised if there are errors executing the request, such as no connectivity.
     */
    public static String _hc_responseerror(HttpClientWrapper.HttpResponeWrapper _response,String _error,int _statuscode,int _jobno) throws Exception{
// The progress dialog is hidden first so it does not stay open after a failed request.
Common.ProgressDialogHide();
Common.Log("Error: "+_error+", StatusCode: "+BA.NumberToString(_statuscode));
// The response can be null, as on a connection failure where no HTTP reply came back. The body is
// read as UTF-8 only when a response exists, and it is released once logged so the connection is
// freed.
if (_response!= null) { 
Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
// The user always sees the same long toast, whatever the status code or error text. The details go
// only to the log.
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha de Conexão: Verifique sua Rede"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
