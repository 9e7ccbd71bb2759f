package gerenciador.garcomweb.gw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.AB.ABWifi.ABWifi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{

	// Raises activity_resume once the activity is still the current one.
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
				main.processBA.setActivityPaused(false);
				Common.Log("** Activity (main) Resume **");
				main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
			}
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			main.processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	// Polls until the layout has a size, then finishes the activity creation.
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!main.afterFirstLayout) {
				if (main.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
					main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
					main.afterFirstLayout = true;
					main.mostCurrent.afterFirstLayout();
				}
			}
		}
	}

	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static ABWifi _mywifi = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _timerdesc = null;
public static anywheresoftware.b4a.objects.Timer _timeratrazo = null;
public static anywheresoftware.b4a.objects.IntentWrapper _instl = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
public static anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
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
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient1 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient2 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient3 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient4 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient5 = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtipsever = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnumgerenciador = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsenhamestre = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsenhamestre2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _currentedit = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsetor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumpedido = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnomeop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnentregue = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltarpainel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain3 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain4 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain5 = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcentroop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_produtos = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_rel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsair = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldetalhes = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlteclado = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconfig = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngerenciador = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsair = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnomemesa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnomeoperador = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblacumulado = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsenhaadm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsenhaadm2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnomecli = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _n9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ponto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlimpar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltarsenha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnoksenha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltarsenha2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnoksenha2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblip = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblngerenciador = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsetor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancelarconfig = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvarconfig = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggw = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gw = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gw2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gw3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo3 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _checked = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _unchecked = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnpronto = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnok = null;
public anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_modelo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_modelo = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scvmainpinel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnselesetor = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_tempo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_27 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_29 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_30 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_31 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_32 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_34 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_35 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_36 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_37 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_38 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_39 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_40 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_41 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_42 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_43 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_44 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_45 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_46 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_47 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_48 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_49 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_50 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageanime = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a6 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a7 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a8 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a9 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnentgtdos = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(getApplicationContext(), null, null, "gerenciador.garcomweb.gw", "main");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				Common.Log("Killing previous instance (main).");
				previous.finish();
			}
		}
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5L);
	}

	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "gerenciador.garcomweb.gw", "main");
		processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		initializeProcessGlobals();
		initializeGlobals();
		ViewWrapper.lastId = 0;
		Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (mostCurrent != null && mostCurrent == this) {
			processBA.setActivityPaused(false);
			Common.Log("** Activity (main) Resume **");
			processBA.raiseEvent(null, "activity_resume");
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		boolean hasItems;
		if (menuItems == null) {
			hasItems = false;
		} else {
			for (B4AMenuItem item : menuItems) {
				MenuItem menuItem = menu.add(item.title);
				if (item.drawable != null) {
					menuItem.setIcon(item.drawable);
				}
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			hasItems = true;
		}
		return hasItems;
	}

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (handled == null || handled) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		setIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity != null) {
			Msgbox.dismiss(true);
			Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			processBA.setActivityPaused(true);
			mostCurrent = null;
			if (!activityBA.activity.isFinishing()) {
				previousOne = new WeakReference<>(this);
			}
			Msgbox.isDismissing = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
_alt = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._n.Initialize();
_mywifi.ABLoadWifi(processBA);
_endmac = _mywifi.ABGetCurrentWifiInfo().MacAddress;
if (_endmac== null) {
 // Fallback identifier when no Wi-Fi MAC address is available
_endmac = "78:d2:f0:c8:02:VITUAL-Tablet";
 };
_smtp.Initialize("smtp.mailhost.example",(int) (25),"sender@mailhost.example","SMTP_PASSWORD","SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hc.Initialize("hc");
mostCurrent._httpclient1.Initialize("HttpClient1");
mostCurrent._httpclient2.Initialize("HttpClient2");
mostCurrent._httpclient3.Initialize("HttpClient3");
mostCurrent._httpclient4.Initialize("HttpClient4");
mostCurrent._httpclient5.Initialize("HttpClient5");
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"garcomweb.db",anywheresoftware.b4a.keywords.Common.True);
_deletatodosprod();
_verificatableconfig();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
_awake.ReleaseKeepAlive();
_awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _altenticacaolince(int _posto) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _requ = null;
try {_requ = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_requ.InitializeGet("http://"+_ip_banco+"/android/verificalicenca.php?idloja="+BA.NumberToString(_id_loja)+"&ncxa="+BA.NumberToString(_posto)+"&ntbl="+BA.NumberToString(_posto)+"&nmac="+_endmac+"&tipo=GERENCIADOR");
 // Response with task id 1 is handled by the HttpClient1 events
mostCurrent._httpclient1.Execute(processBA,_requ,(int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Gravar Licença",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
