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
import android.view.View;
import android.view.animation.Animation;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

/**
 * Activity implementing B4AActivity so the B4A runtime can route lifecycle events, menu items and
 * keys to the underscore-prefixed static handlers below; those handlers reach the live views
 * through mostCurrent.
 */
public class main extends Activity implements B4AActivity{

	// Raises activity_resume once the activity is still the current one.
	private static class ResumeMessage implements Runnable {
		/**
		 * Held weakly so a queued message does not keep a destroyed activity alive; run() compares
		 * it with mostCurrent, so a resume posted for an older instance is dropped.
		 */
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			// Only raises the event when the instance that posted this message is still the
			// current one; if the activity was paused or replaced in the meantime, nothing
			// happens.
			if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
				main.processBA.setActivityPaused(false);
				Common.Log("** Activity (main) Resume **");
				main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
			}
		}
	}

	/**
	 * Bridges an Android menu click to the B4A sub named after the item's event name plus
	 * "_click", passing the item title as sender; it returns true so Android treats the click as
	 * consumed.
	 */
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
			// Once the flag is set, any instance still queued does nothing, so only one layout
			// pass can trigger activity creation.
			if (!main.afterFirstLayout) {
				// A width of 0 means the root layout has not been measured yet; the runnable posts
				// itself again every 5 ms until a real size arrives.
				if (main.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Copies the measured size into the layout params, so the root keeps that
					// fixed size before afterFirstLayout builds the activity context that all
					// percentage-based sizing uses.
					main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
					main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
					main.afterFirstLayout = true;
					main.mostCurrent.afterFirstLayout();
				}
			}
		}
	}

	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers reach every view
	 * through it, so they assume an activity is showing when they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set once by WaitForLayout, which then calls
	 * afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so _process_globals, which creates the timers, Wi-Fi,
     * wake-lock and SMTP objects, runs once per process even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created on the very first onCreate; every event and every HTTP request
	 * of the static handlers is raised or executed through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context built in afterFirstLayout; it stays null until then, which is how
     * onResume knows not to post a resume message yet.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists; looked up on the first key press and reused
     * afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    /**
     * Points at an instance that was paused without finishing, so the next onCreate can finish it
     * and only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static ABWifi _mywifi = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _timerdesc = null;
public static anywheresoftware.b4a.objects.Timer _timeratrazo = null;
public static anywheresoftware.b4a.objects.IntentWrapper _instl = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
public static anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
/**
 * Device identifier sent to the licence script and stored in gw_configuracao.identificacao;
 * activity_create fills it from the Wi-Fi MAC address or from the fallback text.
 */
public static String _endmac = "";
/**
 * App version, set in _globals; it is compared with the number in the server's versao.txt and with
 * the versaobanco stored in the configuration row.
 */
public static double _versionno = 0;
/**
 * Row index of the toggle panel being built in _carregamesas, written into each button's tag after
 * the sequence.
 */
public static int _posicao = 0;
/**
 * Column (card) index used to scroll the model 2 board back into place: _carregamesas2 ends by
 * scrolling to _posicao2 × 22% of the screen width, so 3 scrolls past about three cards.
 */
public static int _posicao2 = 0;
/**
 * Row of the order selected on the model 1 grid; the grid is scrolled to _posicaoatual × 15% of
 * the screen height after each rebuild.
 */
public static int _posicaoatual = 0;
/**
 * Number of grouped orders drawn by the last board build; it feeds the window title, the LIMIT of
 * _sequenciaatrazopedido and the refresh-below-20 check in _hc_responsesuccess.
 */
public static int _qtdmesa = 0;
public static String _nomeimg = "";
public static int _qtdproencontrado = 0;
public static int _job_setores = 0;
public static int _job_licenca = 0;
public static int _job_verificapedidos = 0;
public static int _job_itenspedido = 0;
public static int _job_totalprodutos = 0;
public static int _job_pedidosmesa = 0;
public static int _job_pedidosbalcao = 0;
public static int _job_verificabalcao = 0;
public static int _job_verificadelivery = 0;
public static int _job_pedidosdelivery = 0;
public static int _job_verificaatualizacao = 0;
/**
 * Number of this tablet, read from gw_configuracao.num_tablet; the licence response is accepted
 * only when it is not greater than the licensed quantity.
 */
public static int _numtablet = 0;
/**
 * Store id taken from the licence response; it is sent to the licence script and included in error
 * e-mails.
 */
public static int _id_loja = 0;
/**
 * Table number shown on the clicked model 1 toggle; _listaproduto also shows it in the order
 * header.
 */
public static int _numpedido = 0;
/**
 * _numform, _numform2 and _numform3 hold the activity's view count right after the product list,
 * the totals list and the board were added; when the count still matches, that view is the last
 * one added and is removed before rebuilding. _globals and the back button set 100 to mean the
 * board is not on screen.
 */
public static int _numform = 0;
public static int _numform2 = 0;
public static int _numform3 = 0;
/**
 * Table and sequence of the order open in the model 1 product list; the deliver and item-ready
 * buttons update rows matching them, and _carregamesas draws that order's toggle as checked.
 */
public static int _mesa_local = 0;
public static int _sequencia_local = 0;
/**
 * Host of the remote server, loaded from gw_configuracao.ip_config; every HTTP request in this
 * class is built on it.
 */
public static String _ip_banco = "";
public static String _setorselec = "";
public static String _seqpedido = "";
/**
 * Order type of the last item row read (1 table, 2 counter, 3 delivery); the deliver handlers
 * choose their toast text from it.
 */
public static String _tipopedido = "";
/**
 * "Modelo 1" selects the grid of table toggles with a separate product list; any other value
 * selects the horizontal board of order cards.
 */
public static String _modelo = "";
/**
 * Database version stored in the configuration row; 0 means none was read, which skips the upgrade
 * check in _ip_salvo_banco.
 */
public static double _versaobanco = 0;
/**
 * Scratch sizes shared by every list builder; each one overwrites both before use, and several set
 * their scroll panel height to _panelnb × _panelheight.
 */
public static int _panelnb = 0;
public static int _panelheight = 0;
public static String _alturaap = "";
public static String _larguraap = "";
public static int _posicaolist = 0;
/**
 * Counts calls to _sequenciaatrazopedido; the label removal there is skipped only on the first
 * call, when no labels exist yet.
 */
public static int _f = 0;
/**
 * How many elapsed-time labels the last run of _sequenciaatrazopedido added, so the next run knows
 * how many to remove.
 */
public static int _qtdpedidoandamento = 0;
/**
 * Sector names joined as " | Bar | Kitchen" style text from gw_setor; shown in the window title
 * and rebuilt only while empty.
 */
public static String _variossetores = "";
/**
 * Tick counter of _sequenciaatrazopedido; its odd or even value makes late orders blink.
 */
public static int _contagem = 0;
/**
 * Running vertical offset inside one item panel of the model 2 board, advanced as complement lines
 * and notes are placed.
 */
public static int _alt = 0;
/**
 * Running vertical offset inside one card's item scroll view; reset to 0 for each card and
 * advanced by each item panel's height.
 */
public static int _altura = 0;
/**
 * Selects which logo animation plays next; counts 1 to 6 and then wraps back to 0.
 */
public static int _contanime = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Client for every remote SQL query; the event prefix "hc" sends its results to
 * _hc_responsesuccess and _hc_responseerror with the task id given at execution.
 */
public anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
/**
 * One client per purpose, each with its own response sub: 1 licence registration (logged only), 2
 * confirmation of received ids (logged only), 3 status sync (prunes afterwards), 4 version file
 * download, 5 installer download.
 */
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient1 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient2 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient3 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient4 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient5 = null;
/**
 * Local database garcomweb.db in the internal folder, holding gw_configuracao, gw_setor and the
 * item table gw_mov_mesas.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtipsever = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnumgerenciador = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsenhamestre = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsenhamestre2 = null;
/**
 * Field the on-screen keypad types into; _numtecla_click appends to it and _btnlimpar_click clears
 * it, and the focus handlers keep it on the field that has focus.
 */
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
/**
 * Drawables shared by every toggle built in _carregamesas; each button reinitializes them with the
 * images for its order type before building its state list.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _checked = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _unchecked = null;
/**
 * Images for an item still open and an item already ready, loaded once in _globals and reused as
 * button backgrounds.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnpronto = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnok = null;
/**
 * Notification with id 1; _notificacaopedido posts it and the verification cases of
 * _hc_responsesuccess cancel it.
 */
public anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_modelo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_modelo = null;
/**
 * Horizontal scroll view of the model 2 board; cards are laid side by side in its single inner
 * panel.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scvmainpinel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnselesetor = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_tempo = null;
/**
 * 51 label slots, _lbl_0 to _lbl_50, gathered into _lbl by _sequenciaatrazopedido to show each
 * card's elapsed time.
 */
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
public anywheresoftware.b4a.objects.LabelWrapper _lbl_28 = null;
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
/**
 * Four translations chained through _animation_animationend to move the logo around a square.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _a6 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a7 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a8 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a9 = null;
/**
 * Image used as the "deliver everything" button; only the model 2 layout positions it, and the
 * model 1 layout hides it.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _btnentgtdos = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadHtSubs registers the handler methods of this class with the process context, so
		// raiseEvent can find subs such as activity_create by name.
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
		// Cleared so nothing uses the previous instance's activity context until afterFirstLayout
		// stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The B4A side is started only from WaitForLayout, because percentage sizes need the
		// measured root size.
		BA.handler.postDelayed(new WaitForLayout(), 5L);
	}

	/**
	 * Order matters here: the activity context must exist before the globals run, _globals must
	 * reset fields before activity_create uses them, and isFirst is cleared only after
	 * activity_create has seen it.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "gerenciador.garcomweb.gw", "main");
		processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Runs _process_globals only once per process, while initializeGlobals runs _globals on
		// every creation and rebuilds the per-activity wrappers and resets the shared fields.
		initializeProcessGlobals();
		initializeGlobals();
		// Restarts the id numbering that view wrappers use for views created by this instance.
		ViewWrapper.lastId = 0;
		Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The first resume is raised here and not from onResume, because onResume ran while
		// activityBA was still null.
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
				// The event name is lower-cased with the B4A culture so it matches the lower-case
				// sub names, e.g. an item with event name MnuExit raises mnuexit_click.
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
			// Closes any open modal message box before the activity goes to the background.
			Msgbox.dismiss(true);
			Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			processBA.setActivityPaused(true);
			mostCurrent = null;
			// An activity paused but not finishing may be replaced by a new instance; remembering
			// it lets that instance finish this one in onCreate.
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
		// Raises the "globals" sub, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

/**
 * Runs once per activity creation: opens Wi-Fi info, mail, the HTTP clients and the local
 * database, prunes items older than a day, and hands control to _verificatableconfig to choose the
 * first screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Starting offset of 5% of the screen height; _carregamesas2 resets it for every item it draws.
_alt = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._n.Initialize();
// The Wi-Fi library has to be loaded before current connection info can be read on the next line.
_mywifi.ABLoadWifi(processBA);
_endmac = _mywifi.ABGetCurrentWifiInfo().MacAddress;
if (_endmac== null) {
 // Fallback identifier when no Wi-Fi MAC address is available
_endmac = "78:d2:f0:c8:02:VITUAL-Tablet";
 };
// Configures the mail account that _envialogerro uses for error reports: plain SMTP on port 25
// without SSL.
_smtp.Initialize("smtp.mailhost.example",(int) (25),"sender@mailhost.example","SMTP_PASSWORD","SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
// The string passed to Initialize is the event prefix: "hc" routes results to _hc_responsesuccess,
// "HttpClient3" to _httpclient3_responsesuccess, and so on.
mostCurrent._hc.Initialize("hc");
mostCurrent._httpclient1.Initialize("HttpClient1");
mostCurrent._httpclient2.Initialize("HttpClient2");
mostCurrent._httpclient3.Initialize("HttpClient3");
mostCurrent._httpclient4.Initialize("HttpClient4");
mostCurrent._httpclient5.Initialize("HttpClient5");
// The last argument lets the SQL library create garcomweb.db in the internal folder when it does
// not exist yet.
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"garcomweb.db",anywheresoftware.b4a.keywords.Common.True);
// On a fresh install gw_mov_mesas may not exist yet; the delete then throws inside
// _deletatodosprod, which records the exception and carries on, and the table is created
// afterwards by _verificatableconfig.
_deletatodosprod();
_verificatableconfig();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Releases any earlier wake lock before taking a new one, so repeated resumes do not stack locks;
 * KeepAlive with false keeps the screen on without forcing full brightness.
 */
public static String  _activity_resume() throws Exception{
_awake.ReleaseKeepAlive();
_awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Registers this tablet with the server's licence script, sending store id, tablet number (in both
 * the ncxa and ntbl parameters), device identifier and the type GERENCIADOR.
 */
public static String  _altenticacaolince(int _posto) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _requ = null;
try {_requ = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_requ.InitializeGet("http://"+_ip_banco+"/android/verificalicenca.php?idloja="+BA.NumberToString(_id_loja)+"&ncxa="+BA.NumberToString(_posto)+"&ntbl="+BA.NumberToString(_posto)+"&nmac="+_endmac+"&tipo=GERENCIADOR");
 // Response with task id 1 is handled by the HttpClient1 events
mostCurrent._httpclient1.Execute(processBA,_requ,(int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Only a failure while building or starting the request lands here; an HTTP error arrives later
// through the client's response events.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Gravar Licença",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
    // Plays a different logo animation on each call, cycling through six effects.
    public static String _animacaologo() throws Exception {
        // Incremented before use, so the first call plays effect 1 and every sixth call plays the
        // square path.
        _contanime++;
        mostCurrent._imageanime.setVisible(true);
        // Sizes the image to 18% × 15% of the screen and places it at 26% from the left and 35%
        // from the top before any animation starts.
        mostCurrent._imageanime.setWidth(Common.PerXToCurrent(18.0F, mostCurrent.activityBA));
        mostCurrent._imageanime.setHeight(Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
        mostCurrent._imageanime.setLeft(Common.PerXToCurrent(26.0F, mostCurrent.activityBA));
        mostCurrent._imageanime.setTop(Common.PerYToCurrent(35.0F, mostCurrent.activityBA));
        AnimationWrapper fade = new AnimationWrapper();
        AnimationWrapper rotate = new AnimationWrapper();
        AnimationWrapper rotateCenter = new AnimationWrapper();
        AnimationWrapper scale = new AnimationWrapper();
        AnimationWrapper scaleCenter = new AnimationWrapper();
        // Defaults to an empty array, so on the sixth call the setup loop below runs zero times
        // and only the translations are prepared.
        AnimationWrapper[] animations = new AnimationWrapper[0];
        if (_contanime == 1) {
            fade.InitializeAlpha(mostCurrent.activityBA, "", 1.0F, 0.0F);
            mostCurrent._imageanime.setTag(fade.getObject());
            animations = new AnimationWrapper[]{fade};
        } else if (_contanime == 2) {
            rotate.InitializeRotate(mostCurrent.activityBA, "", 0.0F, 180.0F);
            mostCurrent._imageanime.setTag(rotate.getObject());
            animations = new AnimationWrapper[]{rotate};
        } else if (_contanime == 3) {
            rotateCenter.InitializeRotateCenter(mostCurrent.activityBA, "", 0.0F, 180.0F,
                    mostCurrent._imageanime.getObject());
            mostCurrent._imageanime.setTag(rotateCenter.getObject());
            animations = new AnimationWrapper[]{rotateCenter};
        } else if (_contanime == 4) {
            scale.InitializeScale(mostCurrent.activityBA, "", 1.0F, 1.0F, 0.0F, 0.0F);
            mostCurrent._imageanime.setTag(scale.getObject());
            animations = new AnimationWrapper[]{scale};
        } else if (_contanime == 5) {
            scaleCenter.InitializeScaleCenter(mostCurrent.activityBA, "", 1.0F, 1.0F, 0.0F, 0.0F,
                    mostCurrent._imageanime.getObject());
            mostCurrent._imageanime.setTag(scaleCenter.getObject());
            animations = new AnimationWrapper[]{scaleCenter};
        }
        // Each single effect lasts 3 s and repeats once in reverse, so the image goes out and
        // comes back in about 6 s.
        double last = animations.length - 1;
        for (int i = 0; i <= last; i++) {
            animations[i].setDuration(3000L);
            animations[i].setRepeatCount(1);
            animations[i].setRepeatMode(Animation.REVERSE);
        }
        // Four chained translations; each one starts the next in _animation_animationend.
        mostCurrent._a6.InitializeTranslate(mostCurrent.activityBA, "Animation", 0.0F, 0.0F, Common.DipToCurrent(0),
                Common.DipToCurrent(200));
        // InitializeTranslate takes from-x, from-y, to-x, to-y: a6 moves 200 dip down, a7 200 dip
        // left, a8 back up and a9 back right, so the logo traces a square and ends where it
        // started.
        mostCurrent._a7.InitializeTranslate(mostCurrent.activityBA, "Animation", Common.DipToCurrent(0),
                Common.DipToCurrent(200), -Common.DipToCurrent(200), Common.DipToCurrent(200));
        mostCurrent._a8.InitializeTranslate(mostCurrent.activityBA, "Animation", -Common.DipToCurrent(200),
                Common.DipToCurrent(200), -Common.DipToCurrent(200), Common.DipToCurrent(0));
        mostCurrent._a9.InitializeTranslate(mostCurrent.activityBA, "Animation", -Common.DipToCurrent(200),
                Common.DipToCurrent(0), Common.DipToCurrent(0), Common.DipToCurrent(0));
        // The tag is set to the running animation, in the same way as for effects 1 to 5 above.
        if (_contanime == 6) {
            mostCurrent._imageanime.setTag(mostCurrent._a6.getObject());
        }
        AnimationWrapper[] translations = {mostCurrent._a6, mostCurrent._a7, mostCurrent._a8, mostCurrent._a9};
        double lastTranslation = translations.length - 1;
        // Each leg lasts 800 ms, so the full square takes 3.2 s.
        for (int i = 0; i <= lastTranslation; i++) {
            translations[i].setDuration(800L);
        }
        if (_contanime == 1) {
            // Starts only the effect chosen above; the instanceof check returns early when that
            // wrapper holds no Animation object.
            if (Common.Not(fade.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            fade.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 2) {
            if (Common.Not(rotate.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            rotate.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 3) {
            if (Common.Not(rotateCenter.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            rotateCenter.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 4) {
            if (Common.Not(scale.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            scale.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 5) {
            if (Common.Not(scaleCenter.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            scaleCenter.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 6) {
            if (Common.Not(mostCurrent._a6.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            mostCurrent._a6.Start(mostCurrent._imageanime.getObject());
        }
        if (_contanime == 6) {
            // Wrapping to 0 means the next call increments to 1 and starts the cycle again.
            _contanime = 0;
        }
        return "";
    }

    public static String _animation_animationend() throws Exception {
        // The sender is the translation that just ended; starting the next leg chains a6 to a7 to
        // a8 to a9, and the end of a9 matches none, so the chain stops.
        if (Common.Sender(mostCurrent.activityBA).equals(mostCurrent._a6.getObject())) {
            mostCurrent._a7.Start(mostCurrent._imageanime.getObject());
        } else if (Common.Sender(mostCurrent.activityBA).equals(mostCurrent._a7.getObject())) {
            mostCurrent._a8.Start(mostCurrent._imageanime.getObject());
        } else if (Common.Sender(mostCurrent.activityBA).equals(mostCurrent._a8.getObject())) {
            mostCurrent._a9.Start(mostCurrent._imageanime.getObject());
        }
        return "";
    }

    /**
     * Asks the server whether unsent items exist for this tablet's sectors; the answer goes to the
     * verification case of _hc_responsesuccess, which sends the same query again as the fetch job.
     */
    public static String _atlizabanco() throws Exception {
        try {
            SQL.CursorWrapper cursor = new SQL.CursorWrapper();
            cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor"));
            double lastRow = cursor.getRowCount() - 1;
            String filter = "";
            for (int i = 0; i <= lastRow; i++) {
                cursor.setPosition(i);
                // Builds one OR term per local sector with single quotes doubled, e.g. sectors Bar
                // and Chef's give "local_impressao = 'Bar' OR local_impressao = 'Chef''s'".
                String condition = "local_impressao = '" + cursor.GetString("setor").replace("'", "''") + "'";
                filter = filter + (i > 0 ? " OR " : "") + condition;
            }
            cursor.Close();
            _executeremotequery("SELECT gw_mov_mesas.local_impressao, gw_mov_mesas.id, gw_mov_mesas.idloja, gw_mov_mesas.codigo_produto, gw_mov_mesas.descricao_produto, gw_mov_mesas.obs, gw_mov_mesas.expedido, gw_mov_mesas.pronto, gw_mov_mesas.sequencia, gw_mov_mesas.datahora, gw_mov_mesas.mesa, gw_mov_mesas.qtd, gw_mov_mesas.nome_atendente, gw_produto.tempo, gw_mov_mesas.complemento, gw_mov_mesas.id_master, gw_mov_mesas.modulo, gw_mov_mesas.entrega_mesa FROM gw_mov_mesas, gw_produto WHERE gw_produto.excluido = 0 AND gw_mov_mesas.excluido = 0 AND gw_mov_mesas.finalizado = 1 AND gw_mov_mesas.fechada = 0 AND gw_mov_mesas.baixa = 0 AND gw_mov_mesas.expedido = 0 AND gw_mov_mesas.gerenciador = 0 AND ("
                    + (filter.equals("") ? "0" : filter)
                    + ") AND  gw_mov_mesas.codigo_produto = gw_produto.codigo GROUP BY gw_produto.id, gw_mov_mesas.id order by gw_mov_mesas.datahora ASC LIMIT 50",
                    _job_verificapedidos);
            return "";
        } catch (Exception e) {
            processBA.setLastException(e);
            // Errors are e-mailed through _envialogerro with the sub name, so a failure here never
            // reaches the caller.
            _envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(), "Sub AtlizaBanco", "");
        }
        return "";
    }

    // Sends the delivered/ready flags of local orders to the remote database.
    public static String _atualizabancoremoto() throws Exception {
        // Takes up to 30 local rows marked ready or delivered and packs them into numbered query
        // parameters for _editatabela2.
        int index = 0;
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT id, expedido, pronto FROM gw_mov_mesas where expedido = 1 OR pronto = 1 LIMIT 30"));
        int rowCount = cursor.getRowCount();
        String[] params = new String[rowCount];
        Arrays.fill(params, "");
        int number = 1;
        double lastRow = cursor.getRowCount() - 1;
        int row = 0;
        while (row <= lastRow) {
            cursor.setPosition(row);
            String id = cursor.GetString("id");
            String expedido = cursor.GetString("expedido");
            String pronto = cursor.GetString("pronto");
            // Numbers start at 1, e.g. id 10 delivered and ready followed by id 12 only ready
            // gives "&id1=10&exp1=1&pro1=1&id2=12&exp2=0&pro2=1".
            params[row] = "&id" + BA.NumberToString(number) + "=" + id + "&exp" + BA.NumberToString(number) + "="
                    + expedido + "&pro" + BA.NumberToString(number) + "=" + pronto;
            row++;
            number++;
        }
        cursor.Close();
        String query = "";
        // After the while loop row equals the row count; decrementing makes it the last index, so
        // the join loop covers exactly the filled entries, and with no rows it becomes -1 and the
        // loop does not run.
        row--;
        double lastParam = row;
        for (; index <= lastParam; index++) {
            query = query + params[index];
        }
        // Nothing is sent when no row qualified; on a successful send HttpClient3's handler prunes
        // delivered items through _deletaprod.
        if (rowCount > 0) {
            _editatabela2(query, rowCount);
        }
        return "";
    }

    public static String _atualizatabela() throws Exception {
        // Timer1 ticks every 10 s and calls _verificaatualizacao and _deletaprod; _carregamesas2
        // calls this on every board rebuild.
        _timer1.Initialize(processBA, "Timer1", 10000L);
        _timer1.setEnabled(true);
        return "";
    }

    public static String _atualizatabelabanco() throws Exception {
        // Runs from _ip_salvo_banco when the stored versaobanco is older than _versionno.
        mostCurrent._sql1.BeginTransaction();
        try {
            mostCurrent._sql1.TransactionSuccessful();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Msgbox("Erro ao Atualizazar Vers\u00e3o no Banco", "GW", mostCurrent.activityBA);
        }
        mostCurrent._sql1.EndTransaction();
        return "";
    }

    public static String _baixarapk() throws Exception {
        // Requests the installer from the server; HttpClient5's handler streams it to
        // gerenciador.apk, and ResponseSub2_StreamFinish then starts the installation.
        HttpClientWrapper.HttpUriRequestWrapper request = new HttpClientWrapper.HttpUriRequestWrapper();
        try {
            request.InitializeGet("http://" + _ip_banco + "/android/instalador/gerenciador/gerenciador.apk");
            mostCurrent._httpclient5.Execute(processBA, request, 1);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Baixar nova Vers\u00e3o!", false);
        }
        return "";
    }

    /**
     * Gives a button two rounded backgrounds with corner radius 10: one for enabled and not
     * pressed, one while pressed.
     */
    public static String _bcolors(ButtonWrapper button) throws Exception {
        ColorDrawable normal = new ColorDrawable();
        normal.Initialize(Colors.ARGB(255, 243, 239, 12), 10);
        ColorDrawable pressed = new ColorDrawable();
        pressed.Initialize(Colors.RGB(255, 182, 18), 10);
        StateListDrawable states = new StateListDrawable();
        states.Initialize();
        // Each state set is matched in order, and the first entry explicitly excludes the pressed
        // state, so a press always falls through to the second entry.
        states.AddState2(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, normal.getObject());
        states.AddState2(new int[]{android.R.attr.state_pressed}, pressed.getObject());
        button.setBackground(states.getObject());
        return "";
    }

    public static String _btncancelarconfig_click() throws Exception {
        // Removes every view and returns to the main menu without saving anything typed on the
        // setup screen.
        _removerformulario();
        mostCurrent._activity.LoadLayout("MenuOpcaoGw", mostCurrent.activityBA);
        _formatamenuopcao();
        return "";
    }

    public static String _btnconfig_click() throws Exception {
        // The keypad layout is loaded before the password layout, so the password views are added
        // after the keypad's views.
        _removerformulario();
        mostCurrent._activity.LoadLayout("teclado", mostCurrent.activityBA);
        mostCurrent._activity.LoadLayout("SenhaMestre", mostCurrent.activityBA);
        _formatateclado();
        _formatalogin1();
        // Makes the keypad type into the master password field.
        mostCurrent._currentedit = mostCurrent._txtsenhamestre;
        return "";
    }

    public static String _btnentgtdos_click() throws Exception {
        // Counts pending orders grouped by sequence, table and sector; with none, only an
        // information box is shown.
        if ((int) Double.parseDouble(_func_qtdprobanco()) > 0) {
            int answer = Common.Msgbox2("Deseja Da Baixar em Todos os Produto?", "GW", "Sim", "", "N\u00e3o",
                    Common.LoadBitmap(File.getDirAssets(), "circle.png").getObject(), mostCurrent.activityBA);
            // Msgbox2 waits for an answer; anything but the positive button leaves the data alone.
            if (answer == DialogResponse.POSITIVE) {
                Common.ProgressDialogShow(mostCurrent.activityBA, "Banxando produtos...");
                mostCurrent._sql1.BeginTransaction();
                try {
                    // The update has no WHERE clause, so every local item, whatever its order or
                    // sector, becomes ready and delivered.
                    mostCurrent._sql1.ExecNonQuery("UPDATE gw_mov_mesas SET expedido=1, pronto=1");
                    mostCurrent._sql1.TransactionSuccessful();
                    mostCurrent._scvmain3.RemoveView();
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.ToastMessageShow("Erro ao Entregar Produtos", false);
                    _envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(), "Sub btnEntgTdos_Click",
                            "Erro ao Entregar Produtos");
                }
                mostCurrent._sql1.EndTransaction();
                // The board view is removed and rebuilt so the delivered cards disappear and the
                // totals list is recalculated.
                mostCurrent._scvmainpinel.RemoveView();
                _carregamesas2();
                _listatotal();
                Common.ProgressDialogHide();
            }
        } else {
            Common.Msgbox2("N\u00e3o Existe Pedido para Da Baixa", "GW", "Ok", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "circle.png").getObject(), mostCurrent.activityBA);
        }
        return "";
    }

    public static String _btnentregue_click() throws Exception {
        // Model 1 delivery: marks every item of the order open in the product list (_mesa_local,
        // _sequencia_local) as ready and delivered, then rebuilds the grid and the totals.
        mostCurrent._sql1.BeginTransaction();
        try {
            mostCurrent._sql1.ExecNonQuery("UPDATE gw_mov_mesas SET expedido=1, pronto=1 WHERE mesa = "
                    + BA.NumberToString(_mesa_local) + " and sequencia = " + BA.NumberToString(_sequencia_local));
            mostCurrent._sql1.TransactionSuccessful();
            // The three list views are removed only after the update succeeded; _carregamesas and
            // _listatotal below add fresh ones.
            mostCurrent._scvmain2.RemoveView();
            mostCurrent._scvmain.RemoveView();
            mostCurrent._scvmain3.RemoveView();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Entregar Produtos", false);
            // On failure the transaction ends without TransactionSuccessful, so the update is
            // rolled back and the method returns with the screen untouched.
            mostCurrent._sql1.EndTransaction();
            return "";
        }
        mostCurrent._sql1.EndTransaction();
        _carregamesas();
        _listatotal();
        mostCurrent._lblnumpedido.setVisible(false);
        mostCurrent._lblnomeop.setVisible(false);
        mostCurrent._btnentregue.setVisible(false);
        // Order type: 1 = table, 2 = counter, 3 = delivery.
        if (_tipopedido.equals(BA.NumberToString(1))) {
            Common.ToastMessageShow("Produtos Entregue!", false);
        } else if (_tipopedido.equals(BA.NumberToString(2))) {
            Common.ToastMessageShow("Pedido do Bal\u00e7\u00e3o N\u00ba " + BA.NumberToString(_mesa_local)
                    + " Entregue!", false);
        } else if (_tipopedido.equals(BA.NumberToString(3))) {
            Common.ToastMessageShow("Pedido Delivery N\u00ba " + BA.NumberToString(_mesa_local) + " Entregue!",
                    false);
        }
        // Clearing the selection means no toggle is drawn as checked and the grid is not scrolled
        // on the next rebuild.
        _mesa_local = 0;
        _sequencia_local = 0;
        _posicaoatual = 0;
        return "";
    }

    public static String _btngerenciador_click() throws Exception {
        // Resetting the card index makes the model 2 board open scrolled to its first card.
        _posicao2 = 0;
        _removerformulario();
        mostCurrent._activity.LoadLayout("PainelGw", mostCurrent.activityBA);
        mostCurrent._imageanime.setVisible(false);
        // The chosen model decides both the panel positions and which builder draws the orders.
        if (_modelo.equals("Modelo 1")) {
            _formatacaopainel();
        } else {
            _formatacaopainel2();
        }
        mostCurrent._lblnumpedido.setVisible(false);
        mostCurrent._lblnomeop.setVisible(false);
        mostCurrent._btnentregue.setVisible(false);
        mostCurrent._lblnomecli.setVisible(false);
        // The progress dialog is hidden at the end of _carregamesas or _carregamesas2.
        Common.ProgressDialogShow(mostCurrent.activityBA, "Carregando pedidos...");
        if (_modelo.equals("Modelo 1")) {
            _carregamesas();
        } else {
            _carregamesas2();
        }
        _listatotal();
        return "";
    }

    public static String _btnlimpar_click() throws Exception {
        mostCurrent._currentedit.setText("");
        return "";
    }

    public static String _btnoksenha_click() throws Exception {
        // Compares the typed text with senha_mestre of configuration row 1; with several rows the
        // last one read would win, and with none the stored value stays empty.
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT senha_mestre FROM gw_configuracao where id = 1"));
        double lastRow = cursor.getRowCount() - 1;
        String masterPassword = "";
        for (int i = 0; i <= lastRow; i++) {
            cursor.setPosition(i);
            masterPassword = cursor.GetString("senha_mestre");
        }
        cursor.Close();
        // Empty input is rejected first, so with no configuration row no entry ever passes.
        if (!mostCurrent._txtsenhamestre.getText().equals("")) {
            if (mostCurrent._txtsenhamestre.getText().equals(masterPassword)) {
                _removerformulario();
                mostCurrent._activity.LoadLayout("teclado", mostCurrent.activityBA);
                mostCurrent._activity.LoadLayout("configGw", mostCurrent.activityBA);
                // Builds the setup screen and makes the keypad type into the server IP field.
                _fornatatelaconfig();
                _formatateclado();
                mostCurrent._currentedit = mostCurrent._txtipsever;
                _selectsetor();
                _selectmodelo();
                _ip_salvo_banco();
                // Fills the fields from the saved configuration only when an IP was stored, so a
                // fresh setup starts blank.
                if (!_ip_banco.equals("")) {
                    mostCurrent._txtipsever.setText(_ip_banco);
                    mostCurrent._txtnumgerenciador.setText(BA.NumberToString(_numtablet));
                }
            } else {
                Common.ToastMessageShow("Senha Incorreta", false);
            }
        } else {
            Common.ToastMessageShow("Digite a Senha do Admin", false);
        }
        return "";
    }

    public static String _btnoksenha2_click() throws Exception {
        // Same password check as the settings entry, but a correct password closes the activity.
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT senha_mestre FROM gw_configuracao where id = 1"));
        double lastRow = cursor.getRowCount() - 1;
        String masterPassword = "";
        for (int i = 0; i <= lastRow; i++) {
            cursor.setPosition(i);
            masterPassword = cursor.GetString("senha_mestre");
        }
        cursor.Close();
        if (!mostCurrent._txtsenhamestre2.getText().equals("")) {
            if (mostCurrent._txtsenhamestre2.getText().equals(masterPassword)) {
                mostCurrent._activity.Finish();
            } else {
                Common.ToastMessageShow("Senha Incorreta", false);
            }
        } else {
            Common.ToastMessageShow("Digite a Senha do Admin", false);
        }
        return "";
    }
    
	 
	public static String _btnprotomensa_click() throws Exception{
// Model 2 ready button on each order card: after confirmation it marks every item of that card's
// table, sequence and sector as ready and delivered, rebuilds the board, and keeps the scroll
// position from the tag.
LabelWrapper lbl = new LabelWrapper();
int res2 = anywheresoftware.b4a.keywords.Common.Msgbox2("Confirma a Entrega deste Pedido?","GW","Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (res2==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Dando Baixa no pedido...");
// The sender is the button; wrapping it as a TextView works because an Android Button is a
// TextView.
lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // the tag holds sequence, position, table and sector separated by commas
_seqpedido = BA.ObjectToString(lbl.getTag());
String[] _arr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_seqpedido);
// Tag "57,0,12,Bar" gives sequence 57, card index 0, table 12 and sector Bar; the sector is bound
// as a parameter, while the numbers are concatenated into the SQL text.
_seqpedido = _arr[(int) (0)];
_posicao2 = (int)(Double.parseDouble(_arr[(int) (1)]));
final int _mesa = (int)(Double.parseDouble(_arr[(int) (2)]));
final String _setor = _arr[(int) (3)];
mostCurrent._sql1.BeginTransaction();
try {
mostCurrent._sql1.ExecNonQuery2("UPDATE gw_mov_mesas SET expedido=1, pronto=1 WHERE mesa = "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa)+" and sequencia = "+_seqpedido+" and setor = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_setor}));
mostCurrent._sql1.TransactionSuccessful();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Entregar Produtos",anywheresoftware.b4a.keywords.Common.False);
// The update is rolled back and the board stays as it was.
mostCurrent._sql1.EndTransaction();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
// EndTransaction commits only if TransactionSuccessful was reached.
mostCurrent._sql1.EndTransaction();
// The board is removed and rebuilt, and _carregamesas2 scrolls back to the card index just taken
// from the tag.
mostCurrent._scvmainpinel.RemoveView();
_carregamesas2();
_listatotal();
if ((_tipopedido).equals(anywheresoftware.b4a.keywords.Common.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Produtos Entregue!",anywheresoftware.b4a.keywords.Common.False);
 }else if((_tipopedido).equals(anywheresoftware.b4a.keywords.Common.NumberToString(2))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Pedido do Balcão Nº "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa)+" Entregue!",anywheresoftware.b4a.keywords.Common.False);
 }else if((_tipopedido).equals(anywheresoftware.b4a.keywords.Common.NumberToString(3))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Pedido Delivery Nº "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa)+" Entregue!",anywheresoftware.b4a.keywords.Common.False);
 };
_sequencia_local = (int)(0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 } else {
// A declined confirmation returns the text form of True and changes nothing.
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String _btnsair_click() throws Exception{
// Shows the keypad and the exit-password screen; a correct password in _btnoksenha2_click closes
// the app.
_removerformulario();
mostCurrent._activity.LoadLayout("teclado",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("SenhaMestreSair",mostCurrent.activityBA);
_formatateclado();
_formatalogin2();
mostCurrent._currentedit = mostCurrent._txtsenhamestre2;
return "";
}
/**
 * Validates the setup screen, requires at least one sector in gw_setor, saves configuration row 1
 * and then asks the server for the licence count, whose answer is handled by the licence case of
 * _hc_responsesuccess.
 */
public static String _btnsalvarconfig_click() throws Exception{
int _x = 0;
String _nomesetor = "";
// Empty IP or tablet number stops here with a toast and the field's text selected for retyping.
if ((mostCurrent._txtipsever.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Digite um o número de IP",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtipsever.SelectAll();
 }else if(mostCurrent._txtnumgerenciador.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Digite um o número do Gerênciador",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnumgerenciador.SelectAll();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Salvando Configurações...");
final anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor"));
_x = _rs.getRowCount();
// Rebuilt from scratch here, so the title shows exactly the sectors now stored, e.g. " | Bar |
// Kitchen".
_variossetores = "";
{
for (int _i = 0; _i <= _rs.getRowCount()-1; _i++) {
_rs.setPosition((int)(_i));
_nomesetor = _rs.GetString("setor");
_variossetores = _variossetores+" | "+_nomesetor;
 }
};
_rs.Close();
// Stops here with no local sectors, taking down the progress dialog shown above.
if (_x==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Selecione um Setor",anywheresoftware.b4a.keywords.Common.False);
return "";
 };
mostCurrent._sql1.BeginTransaction();
try {
_ip_banco = "";
 // fills _ip_banco when a configuration row already exists
_ip_salvo_banco();
if ((_ip_banco).equals("") == false) { 
// An existing row is updated in place; both branches also write the fixed master password, the
// device identifier, the selected sector and model, and the app version as versaobanco.
mostCurrent._sql1.ExecNonQuery2("UPDATE gw_configuracao SET ip_config=?, senha_mestre='123456', num_tablet=?, identificacao=?, setor=?, modelo=?, versaobanco=? WHERE id='1'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txtipsever.getText(),mostCurrent._txtnumgerenciador.getText(),_endmac,BA.ObjectToString(mostCurrent._spnsetor.getSelectedItem()),BA.ObjectToString(mostCurrent._spinner_modelo.getSelectedItem()),anywheresoftware.b4a.keywords.Common.NumberToString(_versionno)}));
 }else {
// Positional insert in the column order of gw_configuracao: id, ip_config, senha_mestre,
// num_tablet, identificacao, setor, modelo, versaobanco.
mostCurrent._sql1.ExecNonQuery2("INSERT INTO gw_configuracao VALUES(1, ?, 123456,?, ?,?,?,? )",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txtipsever.getText(),mostCurrent._txtnumgerenciador.getText(),_endmac,BA.ObjectToString(mostCurrent._spnsetor.getSelectedItem()),BA.ObjectToString(mostCurrent._spinner_modelo.getSelectedItem()),anywheresoftware.b4a.keywords.Common.NumberToString(_versionno)}));
 };
mostCurrent._sql1.TransactionSuccessful();
 } 
       catch (Exception e) {
			// A failed save still continues to the licence request below after the toast.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro na Atualização",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._sql1.EndTransaction();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// This dialog stays up until the licence case of _hc_responsesuccess hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Autenticando...");
// The task id passed here tells the remote query's result handler which request the answer belongs
// to.
_executeremotequery("SELECT qtd, idloja FROM gw_android_lic WHERE tipo = 'GERENCIADOR'",_job_licenca);
 };
return "";
}
public static String _btnselesetor_click() throws Exception{
// The server's sector list comes back in the first case of _hc_responsesuccess, which shows a
// multi-select list and rewrites gw_setor.
_executeremotequery("SELECT descricao FROM gw_setoresimpressao WHERE excluido = 0 ORDER BY descricao ASC",_job_setores);
return "";
}
public static String _btnprontoitem_click() throws Exception{
// Model 1 item button: marks one item as ready (pronto only, not delivered), then redraws the
// product list and totals and scrolls back near the tapped row.
LabelWrapper lbl = new LabelWrapper();
lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // the tag holds the item id and its position in the list
final String _nseq = BA.ObjectToString(lbl.getTag());
String[] _arr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_nseq);
final String _nid = _arr[(int) (0)];
final String _nposicao = _arr[(int) (1)];
mostCurrent._sql1.BeginTransaction();
try {
mostCurrent._sql1.ExecNonQuery("UPDATE gw_mov_mesas SET pronto=1 WHERE id = "+_nid+" AND mesa = "+anywheresoftware.b4a.keywords.Common.NumberToString(_mesa_local)+" AND sequencia = "+anywheresoftware.b4a.keywords.Common.NumberToString(_sequencia_local)+" ");
mostCurrent._sql1.TransactionSuccessful();
mostCurrent._scvmain2.RemoveView();
mostCurrent._scvmain3.RemoveView();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro Remover produto da lista",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._sql1.EndTransaction();
_listatotal();
// Redraws the same order, because _mesa_local and _sequencia_local still hold the open selection.
_listaproduto(_sequencia_local,_mesa_local);
// Gives the message queue a pass so the new list is laid out before its scroll position is set.
anywheresoftware.b4a.keywords.Common.DoEvents();
// Scrolls to row × 20% of the screen height, e.g. row 3 goes to 60%.
mostCurrent._scvmain2.setScrollPosition((int) (Double.parseDouble(_nposicao)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
return "";
}
public static String _btnvoltarpainel_click() throws Exception{
// Stops the idle logo animation before leaving the board.
_timerdesc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_removerformulario();
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
// The value 100 marks the board and totals as not on screen, so the fetch cases of
// _hc_responsesuccess do not redraw them while the menu is shown.
_numform3 = (int)(100);
_numform2 = (int)(100);
_posicaoatual = (int)(0);
return "";
}
public static String _btnvoltarsenha_click() throws Exception{
_removerformulario();
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
return "";
}
public static String _btnvoltarsenha2_click() throws Exception{
_removerformulario();
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
return "";
}

	/**
	 * Model 1 grid: one toggle per pending order, grouped by sequence and table and oldest first,
	 * laid out three per row inside a vertical scroll view on the left third of the screen.
	 */
	public static String  _carregamesas() throws Exception{
		anywheresoftware.b4a.sql.SQL.CursorWrapper cusr = null;
		String linhas_maxim = "";
		String top5 = "";
		int j = 0;
		int linha = 0;
		String mesa_mesa = "";
		String status_mesa = "";
		anywheresoftware.b4a.objects.PanelWrapper pnlb = null;
		anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper btnm1 = null;
		anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper btnm2 = null;
		anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper btnm3 = null;
		String mesa = "";
		String seq = "";
		String tip = "";
		int i = 0;
		int m5per = 0;
		int n5per = 0;
		int k = 0;
		int conta1 = 0;
		int conta2 = 0;
		int conta3 = 0;
		cusr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		try {
		cusr.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT * FROM gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa order by datahora ASC")));
		} catch (Exception e5) {
			// On a query failure the exception is recorded, a toast is shown and the screen is
			// left as it is.
			processBA.setLastException(e5);
			Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!",
		    false);
			Common.ProgressDialogHide();
			return "";
			}
		// The old grid is removed only while it is still the last view added; otherwise it would
		// remove a different view.
		if (mostCurrent._activity.getNumberOfViews()==_numform3) {
			mostCurrent._scvmain.RemoveView();
		}
		_panelnb = (int) (8);
		_panelheight = Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
		// Rows needed: the order count divided by 3 plus 1 with its fraction kept, e.g. 7 orders
		// give 3.333, so the loop below runs for rows 0 to 2.
		linhas_maxim = BA.NumberToString((Double.parseDouble(BA.NumberToString(cusr.getRowCount()))/3));
		_qtdmesa = (int) (double)(Double.parseDouble(BA.NumberToString(cusr.getRowCount())));
		top5 = BA.NumberToString(Double.parseDouble(linhas_maxim)+1);
		linha = 0;
		// The scroll view starts with a 500 px inner height and is resized once all rows exist.
		mostCurrent._scvmain.Initialize(mostCurrent.activityBA,500);
		// Occupies the left 35% of the width and 98% of the height.
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmain.getObject()), (int) (0), (int) (1), Common.PerXToCurrent((float) (35),mostCurrent.activityBA), Common.PerYToCurrent((float) (98),mostCurrent.activityBA));
		_numform3 = mostCurrent._activity.getNumberOfViews();
		// With no orders a grey "waiting" notice is added and the loop below still adds one empty
		// row panel.
		if (Double.parseDouble(BA.NumberToString(cusr.getRowCount()))<=0) {
			anywheresoftware.b4a.objects.LabelWrapper lblaviso = new anywheresoftware.b4a.objects.LabelWrapper();
			lblaviso.Initialize(mostCurrent.activityBA,"lblAviso");mostCurrent._scvmain.getPanel().AddView((android.view.View)(lblaviso.getObject()), Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA), Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA));lblaviso.setText("Aguardando Pedido...");
			lblaviso.setTextSize(Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
			lblaviso.setTypeface(Common.Typeface.DEFAULT_BOLD);
			lblaviso.setTextColor(Common.Colors.ARGB((int) (150),(int) (128),(int) (128),(int) (128)));
			mostCurrent._lblnomecli.setVisible(false);
		}
		// Each panel holds up to three orders, one toggle button per cursor row
		{
			for (j = 0; j <= (int) (Double.parseDouble(top5)-1); j++) {
				pnlb = new anywheresoftware.b4a.objects.PanelWrapper();
				btnm1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
				btnm2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
				btnm3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
				// Each row panel is 13 px from the left and stacked at 3 dip + j × 20% of the
				// screen height; its tag is the row index.
				pnlb.Initialize(mostCurrent.activityBA,"pnlTest");mostCurrent._scvmain.getPanel().AddView((android.view.View)(pnlb.getObject()), (int) (13),(int) (Common.DipToCurrent((int) (3))+_panelheight*j), Common.PerXToCurrent((float) (97),mostCurrent.activityBA),_panelheight);
				pnlb.setTag(j);
				pnlb.setColor(Common.Colors.ARGB((int) (70),(int) (128),(int) (128),(int) (128)));
				// Toggles start at 0.5% of the width and each next one moves 10.5% to the right.
				k = (int) (Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA));
				n5per = (int) (Common.PerXToCurrent((float) (10.5),mostCurrent.activityBA));
				m5per = (int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
				conta1 = 0;
				_posicao = (int) (j);
				{
					// Each of the three scans starts at linha but builds a button only on its
					// first pass, so row j shows cursor rows 3j, 3j+1 and 3j+2; with 7 orders the
					// third row shows only the seventh.
					for (i = linha; i <= cusr.getRowCount()-1; i++) {
						cusr.setPosition((int) (i));
						mesa = cusr.GetString("mesa");
						seq = cusr.GetString("sequencia");
						conta1 = (int) (conta1+1);

						if (conta1<=1 && conta1<=Double.parseDouble(BA.NumberToString(cusr.getRowCount()))) {
							tip = cusr.GetString("tipo");
							btnm1.Initialize(mostCurrent.activityBA,"MesaPendente");
							pnlb.AddView((android.view.View)(btnm1.getObject()), (int) (k),Common.PerXToCurrent((float) (2),mostCurrent.activityBA), Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA)); /// Button pra todos os cliente de pedido ///
							btnm1.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
							btnm1.setHeight(Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
							// Tag "sequence,row" is what the MesaPendente click handlers split;
							// the toggle's text is the table number they parse.
							btnm1.setTag(seq+","+BA.NumberToString(_posicao));
							btnm1.setTextOff(mesa);
							btnm1.setTextOn(mesa);
							btnm1.setTextSize(m5per);
							StateListDrawable d = new StateListDrawable();
							d.Initialize();
							// Images depend on the order type (1 table, 2 counter, 3 delivery);
							// with any other type the shared drawables keep the images of the
							// previous button.
							if (tip.equals(BA.NumberToString(1))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"botao1.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"botao3.png").getObject()));
							}
							else if (tip.equals(BA.NumberToString(2))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"monitor2.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"monitor1.png").getObject()));
							}
							else if (tip.equals(BA.NumberToString(3))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"delivery1.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"delivery2.png").getObject()));
							}
							
							// Checked and unchecked states get separate images, so tapping toggles
							// the look until the grid is rebuilt.
							d.AddState(android.R.attr.state_checked,mostCurrent._checked.getObject());
							d.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
							btnm1.setBackground(d.getObject());
							// The order open in the product list is given the checked image as its
							// plain background, which keeps it highlighted regardless of toggle
							// state.
							if (mesa.equals(BA.NumberToString(_mesa_local)) && seq.equals(BA.NumberToString(_sequencia_local))) {
								btnm1.setBackground(mostCurrent._checked.getObject());
							}
							btnm1.setTypeface(Common.Typeface.DEFAULT_BOLD);
							k = (int) (k+n5per);
						}
					}
				}
				// After each of the three scans linha moves one row forward, so the next scan
				// starts at the next order.
				linha = linha+1;

				conta2 = 0;
				{
					for (i = linha; i <= cusr.getRowCount()-1; i++) {
						cusr.setPosition((int) (i));
						mesa_mesa = cusr.GetString("mesa");
						status_mesa = cusr.GetString("sequencia");
						tip = cusr.GetString("tipo");

						conta2 = (int) (conta2+1);

						if (conta2<=1 && conta2<=Double.parseDouble(BA.NumberToString(cusr.getRowCount()))) {
							btnm2.Initialize(mostCurrent.activityBA,"MesaPendente2");
							pnlb.AddView((android.view.View)(btnm2.getObject()), (int) (k),Common.PerXToCurrent((float) (2),mostCurrent.activityBA), Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA)); /// Button pra todos os cliente de pedido ///
							btnm2.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
							btnm2.setHeight(Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
							btnm2.setTag(status_mesa+","+BA.NumberToString(_posicao));
							btnm2.setTextOff(mesa_mesa);
							btnm2.setTextOn(mesa_mesa);
							btnm2.setTextSize(m5per);
							btnm2.setTypeface(Common.Typeface.DEFAULT_BOLD);
							StateListDrawable d = new StateListDrawable();
							d.Initialize();
							if (tip.equals(BA.NumberToString(1))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"botao1.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"botao3.png").getObject()));
							}
							else if (tip.equals(BA.NumberToString(2))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"monitor2.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"monitor1.png").getObject()));
							}
							else if (tip.equals(BA.NumberToString(3))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"delivery1.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"delivery2.png").getObject()));
							}
							
							d.AddState(android.R.attr.state_checked,mostCurrent._checked.getObject());
							d.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
							btnm2.setBackground(d.getObject());
							if (mesa_mesa.equals(BA.NumberToString(_mesa_local)) && status_mesa.equals(BA.NumberToString(_sequencia_local))) {
								btnm2.setBackground(mostCurrent._checked.getObject());
							}
							k = (int) (k+n5per);
						}
					}
				}
				linha = linha+1;

				conta3 = 0;
				{
					for (i = linha; i <= cusr.getRowCount()-1; i++) {
						cusr.setPosition((int) (i));
						mesa_mesa = cusr.GetString("mesa");
						status_mesa = cusr.GetString("sequencia");
						tip = cusr.GetString("tipo");

						conta3 = (int) (conta3+1);

						if (conta3<=1 && conta3<=Double.parseDouble(BA.NumberToString(cusr.getRowCount()))) {
							btnm3.Initialize(mostCurrent.activityBA,"MesaPendente3");
							pnlb.AddView((android.view.View)(btnm3.getObject()), (int) (k),Common.PerXToCurrent((float) (2),mostCurrent.activityBA), Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA)); /// Button pra todos os cliente de pedido ///
							btnm3.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
							btnm3.setHeight(Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
							btnm3.setTag(status_mesa+","+BA.NumberToString(_posicao));
							btnm3.setTextOff(mesa_mesa);
							btnm3.setTextOn(mesa_mesa);
							btnm3.setTextSize(m5per);
							btnm3.setTypeface(Common.Typeface.DEFAULT_BOLD);
							StateListDrawable d = new StateListDrawable();
							d.Initialize();
							if (tip.equals(BA.NumberToString(1))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"botao1.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"botao3.png").getObject()));
							}
							else if (tip.equals(BA.NumberToString(2))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"monitor2.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"monitor1.png").getObject()));
							}
							else if (tip.equals(BA.NumberToString(3))) {
								mostCurrent._checked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"delivery1.png").getObject()));
								mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"delivery2.png").getObject()));
							}
							
							d.AddState(android.R.attr.state_checked,mostCurrent._checked.getObject());
							d.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
							btnm3.setBackground(d.getObject());
							if (mesa_mesa.equals(BA.NumberToString(_mesa_local)) && status_mesa.equals(BA.NumberToString(_sequencia_local))) {
								btnm3.setBackground(mostCurrent._checked.getObject());
							}


							k = (int) (k+n5per);
						}
					}
				}
				linha = linha+1;

			}
		}
		cusr.Close();

		// Inner height is (rows + 10) × 20% of the screen height, e.g. 3.333 rows give about 267%,
		// leaving room to scroll past the last row.
		mostCurrent._scvmain.getPanel().setHeight((int) ((Double.parseDouble(top5)+10)*_panelheight));
		Common.DoEvents();
		// Restores the scroll position of the selected row, at 15% of the screen height per row.
		mostCurrent._scvmain.setScrollPosition((int) (_posicaoatual*Common.PerYToCurrent((float) (15),mostCurrent.activityBA)));
		// The title shows how many orders are waiting when there are any.
		if (_qtdmesa>0) {
			mostCurrent._activity.setTitle("Gerenciador de Pedidos - Garçom Web - Setor: "+_variossetores+" - "+"Existe "+BA.NumberToString(_qtdmesa)+" Pedidos" +
					" no Momento");
		}
		else {
			mostCurrent._activity.setTitle("Gerenciador de Pedidos - Garçom Web - Setor: "+_variossetores);
		}
		Common.ProgressDialogHide();
		return "";
	}

    /**
     * Model 2 board: one card per pending group of sequence, table and sector, at most 20, oldest
     * first, placed side by side in a horizontal scroll view; each card has a header, a ready
     * button, its own scrolling item list and a footer with production time.
     */
    public static String _carregamesas2() throws Exception {
        SQL.CursorWrapper curComplementos = null;
        String media = "";
        // Each rebuild restarts the 10 s polling timer, and the elapsed-time timer is restarted a
        // few lines below.
        _atualizatabela();
        SQL.CursorWrapper cur1 = new SQL.CursorWrapper();
        try {
            // If this query throws, the toast tells the user and the board is left as it is.
            cur1.setObject(main.mostCurrent._sql1.ExecQuery("SELECT mesa, sequencia, nome_atendente, datahora, tempo, setor, modulo, entrega_mesa FROM gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa, setor order by datahora ASC LIMIT 20"));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!", false);
            Common.ProgressDialogHide();
            return "";
        }
        // The old board is removed only while it is still the last view added.
        if (main.mostCurrent._activity.getNumberOfViews() == _numform3) {
            main.mostCurrent._scvmainpinel.RemoveView();
        }
        _panelnb = 8;
        _panelheight = Common.PerYToCurrent(98.0F, main.mostCurrent.activityBA);
        // TimerAtrazo runs _sequenciaatrazopedido every second, which writes the elapsed times
        // into the card footers.
        _timeratrazo.Initialize(processBA, "TimerAtrazo", 1000L);
        _timeratrazo.setEnabled(true);
        String qtdPedidos = BA.NumberToString(cur1.getRowCount());
        // The group count over 3 is used only for the final inner height of the board.
        String terco = BA.NumberToString(Double.parseDouble(qtdPedidos) / 3.0);
        _qtdmesa = (int) Double.parseDouble(qtdPedidos);
        String linhasPainel = BA.NumberToString(Double.parseDouble(terco) + 1.0);
        int inicio = 0;
        int totalPedidos = (int) Double.parseDouble(qtdPedidos);
        // The scroll width gives one column (24.5% of the width) per order plus 300 px of slack.
        int larguraRolagem = totalPedidos * Common.PerXToCurrent(24.5F, main.mostCurrent.activityBA) + 300;
        // Example: 4 orders on a 1000 px wide screen give 4 × 245 + 300 = 1280 px of scrollable
        // width.
        main.mostCurrent._scvmainpinel.Initialize(main.mostCurrent.activityBA, larguraRolagem, "hsview");
        // The board covers the left 74.5% of the screen, leaving the right column for totals and
        // the exit panel.
        main.mostCurrent._activity.AddView(main.mostCurrent._scvmainpinel.getObject(),
                Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(74.5F, main.mostCurrent.activityBA),
                Common.PerYToCurrent(99.5F, main.mostCurrent.activityBA));
        _numform3 = main.mostCurrent._activity.getNumberOfViews();
        // With no orders a grey notice is shown and TimerDesc plays a logo animation every 10 s
        // until orders return.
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
            lblAviso.setTextColor(Colors.ARGB(150, 128, 128, 128));
            main.mostCurrent._lblnomecli.setVisible(false);
            _timerdesc.Initialize(processBA, "TimerDesc", 10000L);
            _timerdesc.setEnabled(true);
        } else {
            // Orders exist, so the idle animation is stopped and its image hidden.
            _timerdesc.setEnabled(false);
            main.mostCurrent._imageanime.setVisible(false);
        }
        // the tempo query below reuses this index, which also ends the loop after one pass
        for (int pagina = 0; pagina <= 0.0; pagina = (int) (pagina + 1.0)) {
            PanelWrapper pnltest = new PanelWrapper();
            pnltest.Initialize(main.mostCurrent.activityBA, "pnlTest");
            // A single wide grey panel holds all cards; its width equals the scrollable width
            // computed above.
            main.mostCurrent._scvmainpinel.getPanel()
                    .AddView(pnltest.getObject(), 13, Common.DipToCurrent(2) + _panelheight * pagina, larguraRolagem, _panelheight);
            pnltest.setTag(pagina);
            pnltest.setColor(Colors.ARGB(70, 128, 128, 128));
            // posX places the card and posXRolagem its item list; both move 24.5% of the width per
            // card, while each card is 24% wide.
            int posX = Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA);
            int larguraPedido = Common.PerXToCurrent(24.5F, main.mostCurrent.activityBA);
            int posXRolagem = Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA);
            double ultimaLinha = cur1.getRowCount() - 1;
            int contador = 0;
            for (int linha = inicio; linha <= ultimaLinha; linha = (int) (linha + 1.0)) {
                // Each card's items stack from the top of its own scroll view.
                _altura = 0;
                cur1.setPosition(linha);
                String nomemesa = cur1.GetString("mesa");
                String sequencia = cur1.GetString("sequencia");
                String usuario = cur1.GetString("nome_atendente");
                String dta_movimento = cur1.GetString("datahora");
                String setor = cur1.GetString("setor");
                String modulo = cur1.GetString("modulo");
                String dsc_entrega = cur1.GetString("entrega_mesa");
                contador++;
                PanelWrapper pnelpedido = new PanelWrapper();
                pnelpedido.Initialize(main.mostCurrent.activityBA, "pnlPedido1");
                // Each card is 24% of the width and 94% of the height, on a light yellow
                // background.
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
                // The event name makes taps run _btnprotomensa_click, which reads the tag set a
                // few lines below.
                btnprontomesa.Initialize(main.mostCurrent.activityBA, "btnProtoMensa");
                pnelpedido.AddView(btnprontomesa.getObject(), Common.PerXToCurrent(17.5F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(4.5F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(11.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                btnprontomesa.setWidth(Common.PerXToCurrent(5.0F, main.mostCurrent.activityBA));
                btnprontomesa.setHeight(Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                // Tag format "sequence,card index,table,sector", e.g. "57,0,12,Bar".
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
                // Table orders show "M: 12"; other modules show "Cartão: 12" and, when
                // entrega_mesa is not "0", a second label with the delivery table.
                if (modulo.equals("MESA")) {
                    lbl_mesa.setText("M: " + nomemesa);
                } else {
                    lbl_mesa.setText("Cart\u00e3o: " + nomemesa);
                }
                lbl_mesa.setTextColor(Colors.White);
                lbl_mesa.setTextSize(Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA));
                lbl_mesa.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                lbl_entrega.Initialize(main.mostCurrent.activityBA, "lbl_entrega");
                // The delivery label is attached only for non-table modules with a delivery table;
                // otherwise it is created but never added to a panel.
                if (!modulo.equals("MESA")) {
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
                // substring(0, 13) throws for names shorter than 13 characters, and the catch then
                // shows the whole name, so only long names are cut to 13 characters.
                try {
                    lbl_operador.setText("Op: " + usuario.substring(0, 13));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    lbl_operador.setText("Op: " + usuario);
                }
                lbl_operador.setTextColor(Colors.White);
                lbl_operador.setTextSize(Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA));
                lbl_operador.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                // datahora is expected as "yyyy-MM-dd HH:mm:ss": the first 10 characters are the
                // date and everything from index 11 is the time.
                String dataMovimento = dta_movimento.substring(0, 10);
                String horaMovimento = dta_movimento.substring(11);
                // The date format is global in B4A; it is switched to parse the stored date and
                // then left as dd/MM/yyyy for display.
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
                // Lists only top-level items (id_master 0) of this card; complements are fetched
                // per item below.
                cur2.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT pronto,descricao_produto, qtd, obs, nome_atendente, id, tipo, nome, sobrenome, complemento, id_master FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? AND id_master = 0 ORDER BY id ASC",
                        new String[] {nomemesa, sequencia, setor}));
                int qtdItens = cur2.getRowCount();
                // Base height of an item row, 12% of the screen height, before complements and
                // notes are added.
                int alturaItem = Common.PerYToCurrent(12.0F, main.mostCurrent.activityBA);
                PanelWrapper painelrolagem = new PanelWrapper();
                painelrolagem.Initialize(main.mostCurrent.activityBA, "PainelRolagem");
                pnltest.AddView(painelrolagem.getObject(), posXRolagem, Common.PerYToCurrent(17.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(24.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(65.0F, main.mostCurrent.activityBA));
                ScrollViewWrapper svrolagem = new ScrollViewWrapper();
                // The inner panel starts at 500 px and is resized after the card's items are
                // placed.
                svrolagem.Initialize(main.mostCurrent.activityBA, 500);
                painelrolagem.AddView(svrolagem.getObject(), 0, Common.PerYToCurrent(0.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(24.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(65.0F, main.mostCurrent.activityBA));
                svrolagem.setTag(linha);
                double ultimoItem = cur2.getRowCount() - 1;
                for (int item = 0; item <= ultimoItem; item = (int) (item + 1.0)) {
                    cur2.setPosition(item);
                    String produto = cur2.GetString("descricao_produto");
                    double quantidade = Double.parseDouble(cur2.GetString("qtd"));
                    String obs = cur2.GetString("obs");
                    String id = cur2.GetString("id");
                    String tipo = cur2.GetString("tipo");
                    // Each item overwrites the shared order type, so after the rebuild it holds
                    // the type of the last item drawn.
                    _tipopedido = tipo;
                    String complemento = cur2.GetString("complemento");
                    PanelWrapper pnltest2 = new PanelWrapper();
                    LabelWrapper lbltest2 = new LabelWrapper();
                    LabelWrapper obspro2 = new LabelWrapper();
                    LabelWrapper qtdpro2 = new LabelWrapper();
                    String restoProduto;
                    try {
                        // Descriptions shorter than 18 characters make substring throw and leave "
                        // ", which means one line; an exactly 18-character name gives "" instead,
                        // and longer names leave the remainder.
                        restoProduto = produto.substring(18);
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        restoProduto = " ";
                    }
                    pnltest2.Initialize(main.mostCurrent.activityBA, "pnltest2");
                    pnltest2.setTag(item);
                    // Alternating backgrounds separate neighbouring items: odd rows one tint, even
                    // rows another.
                    if (item % 2 == 1) {
                        pnltest2.setColor(Colors.ARGB(100, 255, 255, 255));
                    } else {
                        pnltest2.setColor(Colors.ARGB(100, 109, 182, 233));
                    }
                    int alturaObsComplementos;
                    int alturaComplementos;
                    // Complemento "1" marks an item with child rows whose id_master is this item's
                    // id.
                    if (complemento.equals(BA.NumberToString(1))) {
                        curComplementos = new SQL.CursorWrapper();
                        curComplementos.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT descricao_produto, obs FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? AND id_master = " + id
                                + " ORDER BY id ASC", new String[] {nomemesa, sequencia, setor}));
                        int qtdComplementos = curComplementos.getRowCount();
                        // Each child line reserves 4.5% of the screen height, e.g. 3 children add
                        // 13.5%.
                        alturaComplementos = Common.PerYToCurrent(4.5F, main.mostCurrent.activityBA) * qtdComplementos;
                        double ultimoComplemento = curComplementos.getRowCount() - 1;
                        alturaObsComplementos = 0;
                        // height grows with the number of line breaks in each complement's note
                        for (int comp = 0; comp <= ultimoComplemento; comp = (int) (comp + 1.0)) {
                            curComplementos.setPosition(comp);
                            String obsComplemento = curComplementos.GetString("obs");
                            if (!obsComplemento.equals("")) {
                                // Line breaks become "1" and the nested checks count them: no
                                // break adds 3%, one 6%, two 9%, three 12% and four or more 13%; a
                                // note such as "no salt\nwell done" adds 6%. A break or digit 1 at
                                // position 0 is not counted, and a digit 1 in the text counts as a
                                // break.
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
                    // Counts the children that have a note; each adds 3% of the screen height to
                    // this item's panel.
                    curObs.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT obs FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? AND id_master = " + id
                            + " AND obs <> '' ORDER BY id ASC", new String[] {nomemesa, sequencia, setor}));
                    int qtdObs = curObs.getRowCount();
                    curObs.Close();
                    int alturaObs;
                    if (qtdObs == 0) {
                        alturaObs = 0;
                    } else {
                        alturaObs = qtdObs * Common.PerYToCurrent(3.0F, main.mostCurrent.activityBA);
                    }
                    // First complement line goes 5% below the top of the item panel.
                    _alt = Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA);
                    lbltest2.Initialize(main.mostCurrent.activityBA, "lblTest2");
                    // The item panel is as tall as the sum of the parts, e.g. 12% base + 9% for
                    // two children + 3% for one noted child + 6% for a two-line note = 30% of the
                    // screen height.
                    svrolagem.getPanel()
                            .AddView(pnltest2.getObject(), Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
                            _altura, Common.PerXToCurrent(25.0F, main.mostCurrent.activityBA),
                            alturaItem + alturaComplementos + alturaObs + alturaObsComplementos);
                    // The next item starts right below this one.
                    _altura = _altura + alturaItem + alturaComplementos + alturaObs + alturaObsComplementos;
                    Common.Log(BA.NumberToString(_altura));
                    pnltest2.AddView(lbltest2.getObject(), Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(0.5F, main.mostCurrent.activityBA),
                            Common.PerXToCurrent(15.5F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                    // The tag is replaced by the card index, so _pnltest2_click stores the card's
                    // column, not the item's position.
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
                        // Lays out each complement under the item, moving _alt down by the space
                        // the line and its note take.
                        double ultimoComplemento = curComplementos.getRowCount() - 1;
                        for (int comp = 0; comp <= ultimoComplemento; comp = (int) (comp + 1.0)) {
                            curComplementos.setPosition(comp);
                            String descricaoAdc = curComplementos.GetString("descricao_produto");
                            String obsAdc = curComplementos.GetString("obs");
                            LabelWrapper lbl_complemento = new LabelWrapper();
                            String restoAdc = "";
                            int alturaAdc;
                            // Descriptions under 24 characters, or 24 to 27, get a 4.5% line; 28
                            // or more get 5.5% and restoAdc " ", which marks a two-line
                            // complement.
                            try {
                                restoAdc = descricaoAdc.substring(24);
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
                            // Note height by line breaks counted as above: none 5%, one 10%, two
                            // or three 15%, four or more 18% of the screen height.
                            if (!obsAdc.equals("")) {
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
                                // The note sits 3.5% below the complement line it belongs to.
                                pnltest2.AddView(viewObs, posXObs,
                                        Common.PerYToCurrent(3.5F, main.mostCurrent.activityBA) + altAtual,
                                        Common.PerXToCurrent(18.0F, main.mostCurrent.activityBA), alturaObsAdc);
                                lbl_obscomplemento.setText("-" + obsAdc);
                                lbl_obscomplemento.setTextSize(Common.PerXToCurrent(1.3F, main.mostCurrent.activityBA));
                                lbl_obscomplemento.setTextColor(Colors.Black);
                                // Moves down by the note height minus 2%, so the next complement
                                // overlaps the note's spare bottom space.
                                _alt += alturaObsAdc - Common.PerYToCurrent(2.0F, main.mostCurrent.activityBA);
                            }
                            // Without a note the offset grows 4%, plus another 4% for a long
                            // complement; with a note it grows 4% only for a short one.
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
                        curComplementos.Close();
                    } else {
                        // Items without complements reset the offset, and each item starts again
                        // from 5% above.
                        _alt = Common.PerYToCurrent(17.0F, main.mostCurrent.activityBA);
                    }
                    obspro2.Initialize(main.mostCurrent.activityBA, "obspro2");
                    obspro2.setTag(pagina);
                    obspro2.setTextSize(Common.PerXToCurrent(1.3F, main.mostCurrent.activityBA));
                    if (!obs.equals("")) {
                        obspro2.setText("Obs.: " + obs);
                    }
                    obspro2.setTextColor(Colors.Black);
                    // Short descriptions leave room for the note right under the name at 4%;
                    // longer ones push it down to 6%.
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
                    // The quantity label is tagged with the item id.
                    qtdpro2.setTag(id);
                    // Quantities always show three decimals, e.g. 2 shows as 2.000 (the decimal
                    // mark follows the locale).
                    qtdpro2.setText("Q: " + Common.NumberFormat2(quantidade, 1, 3, 3, false));
                    qtdpro2.setTextSize(Common.PerXToCurrent(1.4F, main.mostCurrent.activityBA));
                    qtdpro2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    qtdpro2.setTextColor(Colors.Black);
                }
                cur2.Close();
                // The inner height allows one card height per item plus one, which always leaves
                // room to scroll past the last item.
                svrolagem.getPanel().setHeight((qtdItens + 1) * _panelheight);
                posXRolagem += Common.PerXToCurrent(24.5F, main.mostCurrent.activityBA);
                PanelWrapper pnlDtaHora = new PanelWrapper();
                pnlDtaHora.Initialize(main.mostCurrent.activityBA, "PnlDtaHora");
                // Grey footer across the bottom of the card, brought in front of the item list
                // that overlaps it.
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
                    // ends the outer page loop after one pass.
                    curTempo.setObject(main.mostCurrent._sql1.ExecQuery2("SELECT tempo FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ? ORDER BY tempo DESC LIMIT 1",
                            new String[] {nomemesa, sequencia, setor}));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!", false);
                }
                double ultimoTempo = curTempo.getRowCount() - 1;
                // With LIMIT 1 this loop reads at most one row, so media ends as the largest tempo
                // of the card's items.
                for (pagina = 0; pagina <= ultimoTempo; pagina = (int) (pagina + 1.0)) {
                    curTempo.setPosition(pagina);
                    media = curTempo.GetString("tempo");
                }
                curTempo.Close();
                LabelWrapper lbl_tempomedio = new LabelWrapper();
                lbl_tempomedio.Initialize(main.mostCurrent.activityBA, "lbl_TempoMedio");
                pnlDtaHora.AddView(lbl_tempomedio.getObject(), Common.PerXToCurrent(0.5F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(7.0F, main.mostCurrent.activityBA),
                        Common.PerXToCurrent(22.0F, main.mostCurrent.activityBA),
                        Common.PerYToCurrent(6.0F, main.mostCurrent.activityBA));
                // The production time line appears only when that tempo is above 0.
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
        cur1.Close();
        // Inner height of the board, (count / 3 + 1 + 10) × 98% of the screen height.
        main.mostCurrent._scvmainpinel.getPanel().setHeight((int) ((Double.parseDouble(linhasPainel) + 10.0) * _panelheight));
        Common.DoEvents();
        // Two scroll calls run here; the later one, after the dialog closes, moves to the card
        // index in _posicao2 and is the one that stays.
        main.mostCurrent._scvmainpinel.setScrollPosition(_posicaoatual
                * Common.PerYToCurrent(15.0F, main.mostCurrent.activityBA));
        if (_qtdmesa > 0) {
            // The title compares the cards shown, at most 20, with all pending groups, e.g.
            // "Exibindo 20 Pedidos no Total de 25".
            int totalProdutos = (int) Double.parseDouble(_func_qtdprobanco());
            ActivityWrapper activity = main.mostCurrent._activity;
            activity.setTitle("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: " + _variossetores + " - Exibindo "
                    + BA.NumberToString(_qtdmesa) + " Pedidos no Total de " + BA.NumberToString(totalProdutos));
        } else {
            ActivityWrapper activity = main.mostCurrent._activity;
            activity.setTitle("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: " + _variossetores);
        }
        Common.ProgressDialogHide();
        Common.DoEvents();
        main.mostCurrent._scvmainpinel.setScrollPosition(_posicao2
                * Common.PerXToCurrent(22.0F, main.mostCurrent.activityBA));
        return "";
    }

    /**
     * Creates the item and sector tables if missing; each runs in its own try, so one failure
     * still lets the other run and is reported by toast and e-mail.
     */
    public static String _criabanco() throws Exception {
        try {
            // Column order here is what the positional INSERTs in _hc_responsesuccess follow: 21
            // columns from id to entrega_mesa, with tipo in the 13th position.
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
        // The formatted cutoff has the same layout as datahora, so the text comparison orders
        // correctly: a delivered row stamped 25 hours ago compares lower and is deleted.
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        long limit = DateTime.Add(DateTime.getNow(), 0, 0, -1);
        String limitDate = DateTime.Date(limit);
        mostCurrent._sql1.BeginTransaction();
        try {
            mostCurrent._sql1.ExecNonQuery("DELETE FROM gw_mov_mesas WHERE expedido = 1 AND datahora < '" + limitDate + "'");
            mostCurrent._sql1.TransactionSuccessful();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro na Dele\u00e7\u00e3o de Produtos", false);
        }
        mostCurrent._sql1.EndTransaction();
        return "";
    }

    // Removes all items older than one day.
    public static String _deletatodosprod() throws Exception {
        // Runs at start-up and deletes by age alone, whether the item was delivered or not; errors
        // are only recorded.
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

    /**
     * Confirms to the server which ids were stored locally: t is 1 for table items, 2 for counter
     * and 3 for delivery, tot is the number of rows received, and query carries "&id1=…&id2=…"
     * pairs.
     */
    public static String _editatabela(String query, int total, int table) throws Exception {
        HttpClientWrapper.HttpUriRequestWrapper request = new HttpClientWrapper.HttpUriRequestWrapper();
        try {
            request.InitializeGet("http://" + _ip_banco + "/android/tablet_altaratabela.php?t=" + BA.NumberToString(table)
                    + "&tot=" + BA.NumberToString(total) + query);
            // HttpClient2's response handler only logs the reply.
            mostCurrent._httpclient2.Execute(processBA, request, 1);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Editar Registro", false);
        }
        return "";
    }

    /**
     * Sends the ready and delivered flags built by _atualizabancoremoto; a successful reply makes
     * HttpClient3's handler prune delivered items older than a day.
     */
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

    /**
     * Builds a multi-line report with the message, sub name, time, app version, store id and extra
     * text, and sends it through the shared SMTP object.
     */
    public static String _envialogerro(String errorMessage, String functionName, String extraInfo) throws Exception {
        // Leaves the global date format as "HH:mm dd/MM/yy"; code that parses dates sets its own
        // format first.
        DateTime.setDateFormat("HH:mm dd/MM/yy");
        String body = "O seguinte erro foi gerado no Gerenciado Garcon Web\nDescri\u00e7\u00e3o do Erro: " + errorMessage
                + "\nNome da Fun\u00e7\u00e3o: " + functionName + "\nData e Hora do Erro: " + DateTime.Date(DateTime.getNow())
                + "\nVers\u00e3o do App: " + BA.NumberToString(_versionno) + "\nC\u00f3digo da Loja: "
                + BA.NumberToString(_id_loja) + "\nInf Extra: " + extraInfo;
        _smtp.getTo().Add("suporte@mail.example");
        _smtp.setSubject("Comanda - Erro no Programa");
        _smtp.setBody(body);
        // Sending is asynchronous; its result arrives in _smtp_messagesent.
        _smtp.Send(processBA);
        Common.Log(body);
        return "";
    }

    public static String _executeremotequery(String query, int taskId) throws Exception {
        HttpClientWrapper.HttpUriRequestWrapper request = new HttpClientWrapper.HttpUriRequestWrapper();
        // Reloads the configuration on every call, so the request always uses the IP saved most
        // recently.
        _ip_salvo_banco();
        // Falls back to the address typed by the user when none is stored
        if (_ip_banco.equals("")) {
            _ip_banco = mostCurrent._txtipsever.getText();
        }
        // The SQL text itself is the POST body, encoded as UTF-8, sent to the server's conexao.php
        // on port 80; the taskId passed to Execute comes back to the hc handlers.
        request.InitializePost2("http://" + _ip_banco + ":80/android/conexao.php", query.getBytes("UTF8"));
        mostCurrent._hc.Execute(processBA, request, taskId);
        return "";
    }

    /**
     * Model 1 layout: product list in the middle (36% to 75% of the width) under a 13% high order
     * header, totals and exit panels in the right column, and the deliver-everything button
     * hidden.
     */
    public static String _formatacaopainel() throws Exception {
        mostCurrent._pn_produtos.setWidth(Common.PerXToCurrent(39.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setHeight(Common.PerYToCurrent(98.0F, mostCurrent.activityBA));
        mostCurrent._pn_produtos.setLeft(Common.PerXToCurrent(36.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setWidth(Common.PerXToCurrent(39.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setLeft(Common.PerXToCurrent(36.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setHeight(Common.PerYToCurrent(13.0F, mostCurrent.activityBA));
        mostCurrent._pnldetalhes.setVisible(true);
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

    /**
     * Model 2 layout: product area widened to the left 74.5%, order header hidden, a smaller back
     * button and the deliver-everything button at the bottom right.
     */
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

    /**
     * Places the admin password screen opened from the menu: label, field and back and OK buttons
     * centred in the upper half above the keypad.
     */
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

/**
 * Same placement as _formatalogin1 for the exit-password screen and its own set of views.
 */
public static String  _formatalogin2() throws Exception{
mostCurrent._txtsenhamestre2.setTop(Common.PerYToCurrent(18.0f,mostCurrent.activityBA));
mostCurrent._txtsenhamestre2.setLeft(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._txtsenhamestre2.setWidth(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setTop(Common.PerYToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setLeft(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
mostCurrent._lblsenhaadm2.setWidth(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setLeft(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setTop(Common.PerYToCurrent(33.0f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setTextSize(Common.PerYToCurrent(3.8f,mostCurrent.activityBA));
mostCurrent._btnvoltarsenha2.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setLeft(Common.PerXToCurrent(55.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setTop(Common.PerYToCurrent(33.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setTextSize(Common.PerYToCurrent(3.8f,mostCurrent.activityBA));
mostCurrent._btnoksenha2.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._logo2.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._logo2.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._gw2.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._gw2.setLeft(Common.PerXToCurrent(88.0f,mostCurrent.activityBA));
return "";
}
/**
 * Places the three menu buttons side by side in the centre panel; it reloads the configuration
 * first so the title can list the stored sectors.
 */
public static String  _formatamenuopcao() throws Exception{
_ip_salvo_banco();
mostCurrent._pnlcentroop.setWidth(Common.PerXToCurrent(80.0f,mostCurrent.activityBA));
mostCurrent._pnlcentroop.setLeft(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._pnlcentroop.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._pnlcentroop.setHeight(Common.PerYToCurrent(60.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setWidth(Common.PerXToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setLeft(Common.PerXToCurrent(3.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnconfig.setTextSize(Common.PerXToCurrent(1.8f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setWidth(Common.PerXToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setLeft(Common.PerXToCurrent(29.5f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btngerenciador.setTextSize(Common.PerXToCurrent(1.9f,mostCurrent.activityBA));
mostCurrent._btnsair.setWidth(Common.PerXToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setLeft(Common.PerXToCurrent(55.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setTop(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setHeight(Common.PerYToCurrent(20.0f,mostCurrent.activityBA));
mostCurrent._btnsair.setTextSize(Common.PerXToCurrent(1.9f,mostCurrent.activityBA));
mostCurrent._imglogo.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imglogo.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._imggw.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._imggw.setLeft(Common.PerXToCurrent(88.0f,mostCurrent.activityBA));
mostCurrent._activity.setTitle("Gerenciador de Pedidos - Garçom Web - Setor: "+_variossetores);
return "";
}
/**
 * Lays the keypad out in two rows of six keys 12% wide and 13% apart: 0 to 4 and the clear key on
 * top, 5 to 9 and the point key below.
 */
public static String  _formatateclado() throws Exception{
mostCurrent._pnlteclado.setLeft(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._pnlteclado.setWidth(Common.PerXToCurrent(80.0f,mostCurrent.activityBA));
mostCurrent._pnlteclado.setTop(Common.PerYToCurrent(69.0f,mostCurrent.activityBA));
mostCurrent._pnlteclado.setHeight(Common.PerYToCurrent(28.0f,mostCurrent.activityBA));
mostCurrent._n0.setLeft(Common.PerXToCurrent(1.0f,mostCurrent.activityBA));
mostCurrent._n0.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n0.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n0.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n0.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n1.setLeft(Common.PerXToCurrent(14.0f,mostCurrent.activityBA));
mostCurrent._n1.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n1.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n1.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n1.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n2.setLeft(Common.PerXToCurrent(27.0f,mostCurrent.activityBA));
mostCurrent._n2.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n2.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n2.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n2.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n3.setLeft(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
mostCurrent._n3.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n3.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n3.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n3.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n4.setLeft(Common.PerXToCurrent(53.0f,mostCurrent.activityBA));
mostCurrent._n4.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n4.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n4.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n4.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setLeft(Common.PerXToCurrent(66.0f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._btnlimpar.setTextSize(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._n5.setLeft(Common.PerXToCurrent(1.0f,mostCurrent.activityBA));
mostCurrent._n5.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n5.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n5.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n5.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n6.setLeft(Common.PerXToCurrent(14.0f,mostCurrent.activityBA));
mostCurrent._n6.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n6.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n6.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n6.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n7.setLeft(Common.PerXToCurrent(27.0f,mostCurrent.activityBA));
mostCurrent._n7.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n7.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n7.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n7.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n8.setLeft(Common.PerXToCurrent(40.0f,mostCurrent.activityBA));
mostCurrent._n8.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n8.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n8.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n8.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._n9.setLeft(Common.PerXToCurrent(53.0f,mostCurrent.activityBA));
mostCurrent._n9.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n9.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._n9.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._n9.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
mostCurrent._ponto.setLeft(Common.PerXToCurrent(66.0f,mostCurrent.activityBA));
mostCurrent._ponto.setWidth(Common.PerXToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._ponto.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._ponto.setHeight(Common.PerYToCurrent(12.0f,mostCurrent.activityBA));
mostCurrent._ponto.setTextSize(Common.PerYToCurrent(4.3f,mostCurrent.activityBA));
return "";
}
/**
 * Setup screen: IP, tablet number, a sector button and the model spinner in four columns, with
 * cancel and save buttons below; the sector spinner is hidden, and sectors are chosen through the
 * button.
 */
public static String  _fornatatelaconfig() throws Exception{
mostCurrent._lblip.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblip.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
mostCurrent._lblip.setWidth(Common.PerXToCurrent(28.0f,mostCurrent.activityBA));
mostCurrent._lblip.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setWidth(Common.PerXToCurrent(28.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
mostCurrent._txtipsever.setTextSize(Common.PerXToCurrent(2.6f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setTextSize(Common.PerXToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setWidth(Common.PerXToCurrent(30.0f,mostCurrent.activityBA));
mostCurrent._lblngerenciador.setLeft(Common.PerXToCurrent(37.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setLeft(Common.PerXToCurrent(37.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setWidth(Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
mostCurrent._txtnumgerenciador.setTextSize(Common.PerXToCurrent(2.6f,mostCurrent.activityBA));
mostCurrent._lblsetor.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblsetor.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
mostCurrent._lblsetor.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lblsetor.setLeft(Common.PerXToCurrent(54.0f,mostCurrent.activityBA));
mostCurrent._spnsetor.setLeft(Common.PerXToCurrent(54.0f,mostCurrent.activityBA));
mostCurrent._spnsetor.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._spnsetor.setTop(Common.PerYToCurrent(34.0f,mostCurrent.activityBA));
mostCurrent._spnsetor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnselesetor.setLeft(Common.PerXToCurrent(54.0f,mostCurrent.activityBA));
mostCurrent._btnselesetor.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnselesetor.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setTop(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setTextSize(Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setWidth(Common.PerXToCurrent(25.0f,mostCurrent.activityBA));
mostCurrent._lbl_modelo.setLeft(Common.PerXToCurrent(75.0f,mostCurrent.activityBA));
mostCurrent._spinner_modelo.setLeft(Common.PerXToCurrent(75.0f,mostCurrent.activityBA));
mostCurrent._spinner_modelo.setWidth(Common.PerXToCurrent(18.0f,mostCurrent.activityBA));
mostCurrent._spinner_modelo.setTop(Common.PerYToCurrent(24.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setTop(Common.PerYToCurrent(43.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setLeft(Common.PerXToCurrent(25.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setHeight(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btncancelarconfig.setTextSize(Common.PerYToCurrent(3.5f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setTop(Common.PerYToCurrent(43.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setLeft(Common.PerXToCurrent(60.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setHeight(Common.PerYToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setWidth(Common.PerXToCurrent(15.0f,mostCurrent.activityBA));
mostCurrent._btnsalvarconfig.setTextSize(Common.PerYToCurrent(3.5f,mostCurrent.activityBA));
mostCurrent._logo3.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._logo3.setLeft(Common.PerXToCurrent(5.0f,mostCurrent.activityBA));
mostCurrent._gw3.setTop(Common.PerYToCurrent(2.0f,mostCurrent.activityBA));
mostCurrent._gw3.setLeft(Common.PerXToCurrent(88.0f,mostCurrent.activityBA));
return "";
}
// Counts the pending (not yet dispatched) orders, grouped by sequence, table and sector
public static String _func_qtdprobanco() throws Exception{
// Returns the count as text, or an empty string after an error, which is e-mailed.
String _result;
try {
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM  gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa, setor"));
_result = BA.NumberToString(_cursor.getRowCount());
_cursor.Close();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
_envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(),"Sub Func_QtdProBanco","");
_result = "";
 }
return _result;
}
/**
 * The guard flag makes a second call a no-op; checked exceptions from _process_globals are
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
if (!processGlobalsRun) {
	 processGlobalsRun = true;
try {
_process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
/**
 * True while an instance is between onCreate or onResume and onPause.
 */
public static boolean isAnyActivityVisible() {
return mostCurrent != null;
}

/**
 * Runs on every activity creation, before activity_create: resets the shared fields, including
 * _ip_banco, to their defaults and recreates the view wrappers; the saved settings come back later
 * through _ip_salvo_banco.
 */
public static String _globals() throws Exception{
_endmac = "";
_versionno = Double.parseDouble("1.4");
_posicao = 0;
_posicao2 = 0;
_posicaoatual = 0;
_qtdmesa = 0;
_nomeimg = "";
_qtdproencontrado = 0;
mostCurrent._hc = new HttpClientWrapper();
mostCurrent._httpclient1 = new HttpClientWrapper();
mostCurrent._httpclient2 = new HttpClientWrapper();
mostCurrent._httpclient3 = new HttpClientWrapper();
mostCurrent._httpclient4 = new HttpClientWrapper();
mostCurrent._httpclient5 = new HttpClientWrapper();
// Task ids of the remote queries; hc_responsesuccess picks its case by them.
_job_setores = 2;
_job_licenca = 1;
_job_verificapedidos = 3;
_job_itenspedido = 4;
_job_totalprodutos = 5;
_job_pedidosmesa = 6;
_job_pedidosbalcao = 7;
_job_verificabalcao = 8;
_job_verificadelivery = 9;
_job_pedidosdelivery = 10;
_job_verificaatualizacao = 11;
mostCurrent._sql1 = new SQL();
_numtablet = 0;
_id_loja = 0;
_numpedido = 0;
_numform = 0;
_numform2 = 0;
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
// 100 is the "not on screen" value tested by the redraw checks in _hc_responsesuccess.
_numform = 100;
_numform2 = 100;
_numform3 = 100;
mostCurrent._scvmain = new ScrollViewWrapper();
mostCurrent._scvmain2 = new ScrollViewWrapper();
mostCurrent._scvmain3 = new ScrollViewWrapper();
mostCurrent._scvmain4 = new ScrollViewWrapper();
mostCurrent._scvmain5 = new ScrollViewWrapper();
_panelnb = 8;
_panelheight = Common.DipToCurrent(45);
// Height and width are kept as strings, so code that reads them back has to parse the numbers.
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
mostCurrent._gw2 = new ImageViewWrapper();
mostCurrent._gw3 = new ImageViewWrapper();
mostCurrent._logo3 = new ImageViewWrapper();
mostCurrent._checked = new BitmapDrawable();
mostCurrent._unchecked = new BitmapDrawable();
mostCurrent._btnpronto = new BitmapDrawable();
mostCurrent._btnok = new BitmapDrawable();
// The two item-state images are loaded once from the assets and shared by every item button.
mostCurrent._btnpronto.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btnpronto.png").getObject()));
mostCurrent._btnok.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"btnok.png").getObject()));
_posicaolist = 0;
mostCurrent._n = new NotificationWrapper();
mostCurrent._lbl_modelo = new LabelWrapper();
mostCurrent._spinner_modelo = new SpinnerWrapper();
mostCurrent._scvmainpinel = new HorizontalScrollViewWrapper();
mostCurrent._btnselesetor = new ButtonWrapper();
_f = 0;
_qtdpedidoandamento = 0;
// Three label wrappers are created for _lbl_tempo.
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
mostCurrent._lbl_28 = new LabelWrapper();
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
// Starts empty; _sequenciaatrazopedido replaces it with the 51 label slots.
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
_alt = 0;
_altura = 0;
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
// Hides any progress dialog so the screen is not left blocked; the response object may be null,
// e.g. when there is no connection, and is released only when present.
Common.ProgressDialogHide();
Common.Log("Error: "+_error+", StatusCode: "+BA.NumberToString(_statuscode));
if (_response!= null) { 
Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha de Conexão: Verifique sua Rede"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Holds one sector description from the server's sector list.
 */
public static class _dadossetor{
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
/**
 * One remote item row as read in the table-order fetch case, before it is inserted into
 * gw_mov_mesas.
 */
public static class _dadosmesa{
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
/**
 * One counter item; senha is the counter ticket number and is stored in the mesa column when
 * inserted.
 */
public static class _dadosbalcao{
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
/**
 * One delivery item; pedido is stored in the mesa column, and the customer name and surname in
 * nome and sobrenome.
 */
public static class _dadosdelivery{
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
/**
 * One line of the product list built by the items case of _hc_responsesuccess.
 */
public static class _dadositem{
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
/**
 * One product total line, description and quantity as text, for the totals case.
 */
public static class _dadostotal{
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

/**
 * Central handler for every hc request: reads the body as UTF-8, parses it as JSON and picks a
 * branch by the task id given to _executeremotequery; every branch expects a JSON array, and the
 * response is released at the end.
 */
public static String _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _jobname) throws Exception{
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _map1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapitem = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
main._dadoslicenca _licenca = null;
anywheresoftware.b4a.objects.collections.List _maplist = null;
main._dadossetor _dados2 = null;
anywheresoftware.b4a.objects.collections.List _mapselecionado = null;
String _strselecionados = "";
String _setor = "";
int _j = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
String _condicoes = "";
int _l = 0;
anywheresoftware.b4a.objects.collections.List _map2 = null;
main._dadostotal _dados3 = null;
main._dadosmesa _dados = null;
main._dadositem _dadosimpressao = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
main._dadosbalcao _balcao = null;
String[] _sql = null;
int _badown = 0;
String _vars = "";
int _total = 0;
main._dadosdelivery _delivery = null;
_res = _response.GetString("UTF8");
anywheresoftware.b4a.keywords.Common.Log("Resposta do servidor: "+_res);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// The task id passed with the request selects how the response is handled
switch (BA.switchObjectToInt(_jobname,_job_setores,_job_licenca,_job_verificapedidos,_job_itenspedido,_job_totalprodutos,_job_pedidosmesa,_job_pedidosbalcao,_job_verificabalcao,_job_verificadelivery,_job_pedidosdelivery,_job_verificaatualizacao)) {
case 0: {
// Collects the description of every sector the server returned, in the server's order.
_map1 = _parser.NextArray();
_maplist = new anywheresoftware.b4a.objects.collections.List();
_maplist.Initialize();
{
for (_i = 0; _i <= _map1.getSize()-1; _i++) {
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
_mapitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map1.Get(_i)));
_dados2 = new main._dadossetor();
_dados2.descricao = String.valueOf(_mapitem.Get("descricao"));
_maplist.Add(_dados2.descricao);
 }
};
// The multi-select dialog returns the indexes of the chosen entries, e.g. [0, 2] for the first and
// third sectors.
_mapselecionado = anywheresoftware.b4a.keywords.Common.InputMultiList(_maplist,"Selecione 1 ou Mais Setores",mostCurrent.activityBA);
mostCurrent._sql1.BeginTransaction();
try {
// The old selection is deleted before the new one is inserted, so picking nothing leaves gw_setor
// empty and a later save is refused.
mostCurrent._sql1.ExecNonQuery("DELETE FROM gw_setor");
mostCurrent._sql1.TransactionSuccessful();
 } 
       catch (Exception e120) {
			processBA.setLastException(e120);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro na Atualiza\u00e7\u00e3o dos Setores",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._sql1.EndTransaction();
_strselecionados = "Configurado para os Setores:";
{
for (_j = 0; _j <= _mapselecionado.getSize()-1; _j++) {
_strselecionados = _strselecionados+"\n"+_maplist.Get((int)(BA.ObjectToNumber(_mapselecionado.Get(_j))));
_setor = String.valueOf(_maplist.Get((int)(BA.ObjectToNumber(_mapselecionado.Get(_j)))));
if ((_setor).equals("") == false) { 
mostCurrent._sql1.BeginTransaction();
try {
// Each sector goes in its own transaction with single quotes doubled, so a failing name does not
// undo the others.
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
// Confirms the choice with the list of stored sector names, one per line.
anywheresoftware.b4a.keywords.Common.Msgbox(_strselecionados,"",mostCurrent.activityBA);
 break; }
case 1: {
// The licence answer: one row per licence record with the licensed quantity and the store id.
_map2 = _parser.NextArray();
{
for (_i = 0; _i <= _map2.getSize()-1; _i++) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_licenca = new main._dadoslicenca();
_licenca.QtdLicenca = (int) (BA.ObjectToNumber(_mp.Get("qtd")));
_licenca.idloja = (int) (BA.ObjectToNumber(_mp.Get("idloja")));
_id_loja = _licenca.idloja;
// Example: 3 licences allow tablets 1 to 3; tablet 4 gets the invalid-licence toast and stays on
// the setup screen.
if (_numtablet>_licenca.QtdLicenca) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("N\u00famero de Licen\u00e7a Inv\u00e1lida!",anywheresoftware.b4a.keywords.Common.True);
 }else {
_removerformulario();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// An accepted tablet registers itself with the licence script and then opens the main menu.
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
_map2 = _parser.NextArray();
// An empty array means nothing is waiting, so no fetch is sent; either way the order notification
// is cancelled.
if (_map2.getSize()>0) { 
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
_condicoes = "";
{
for (_l = 0; _l <= _cs.getRowCount()-1; _l++) {
_cs.setPosition(_l);
_condicoes = _condicoes+(_l>0 ? " OR " : "")+"gw_mov_mesas.local_impressao = '"+_cs.GetString("setor").replace("'", "''")+"'";
 }
};
_cs.Close();
// The result of this query comes back as job _job_pedidosmesa and is stored by case 5. The SQL is
// built by concatenation, so each sector value has its quotes doubled above.
_executeremotequery("SELECT gw_mov_mesas.local_impressao, gw_mov_mesas.id, gw_mov_mesas.idloja, gw_mov_mesas.codigo_produto, gw_mov_mesas.descricao_produto, gw_mov_mesas.obs, gw_mov_mesas.expedido, gw_mov_mesas.pronto, gw_mov_mesas.sequencia, gw_mov_mesas.datahora, gw_mov_mesas.mesa, gw_mov_mesas.qtd, gw_mov_mesas.nome_atendente, gw_produto.tempo, gw_mov_mesas.complemento, gw_mov_mesas.id_master, gw_mov_mesas.modulo, gw_mov_mesas.entrega_mesa FROM gw_mov_mesas, gw_produto WHERE gw_produto.excluido = 0 AND gw_mov_mesas.excluido = 0 AND gw_mov_mesas.finalizado = 1 AND gw_mov_mesas.fechada = 0 AND gw_mov_mesas.baixa = 0 AND gw_mov_mesas.expedido = 0 AND gw_mov_mesas.gerenciador = 0 AND ("+(_condicoes.equals("") ? "0" : _condicoes)+") AND  gw_mov_mesas.codigo_produto = gw_produto.codigo GROUP BY gw_produto.id, gw_mov_mesas.id order by gw_mov_mesas.datahora ASC LIMIT 50",_job_pedidosmesa);
 };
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
// Builds a product list in _scvmain2 from the server rows, with a name, note, quantity and
// "Pronto" button for each item.
if (mostCurrent._activity.getNumberOfViews()==_numform) { 
mostCurrent._scvmain2.RemoveView();
 };
_panelnb = (int) (20);
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._scvmain2.Initialize(mostCurrent.activityBA,500);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmain2.getObject()),10,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (590)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)));
_numform = mostCurrent._activity.getNumberOfViews();
_map2 = _parser.NextArray();
{
for (_i = 0; _i <= _map2.getSize()-1; _i++) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_dadosimpressao = new main._dadositem();
_dadosimpressao.DescPro = String.valueOf(_mp.Get("descricao_produto"));
_dadosimpressao.qtd = (int) (BA.ObjectToNumber(_mp.Get("qtd")));
_dadosimpressao.obs = String.valueOf(_mp.Get("obs"));
_dadosimpressao.nome_atendente = String.valueOf(_mp.Get("nome_atendente"));
// The order header is refilled for every row, ending with the operator of the last row.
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
_btn.Initialize(mostCurrent.activityBA,"btnProntoItem");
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
// Builds a totals list in _scvmain3 with one description and quantity per row.
if (mostCurrent._activity.getNumberOfViews()==_numform2) { 
mostCurrent._scvmain3.RemoveView();
 };
_panelnb = (int) (20);
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
mostCurrent._scvmain3.Initialize(mostCurrent.activityBA,500);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmain3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (615)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43),mostCurrent.activityBA));
_numform2 = mostCurrent._activity.getNumberOfViews();
_map2 = _parser.NextArray();
{
for (_i = 0; _i <= _map2.getSize()-1; _i++) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_dados3 = new main._dadostotal();
_dados3.DescPro = String.valueOf(_mp.Get("descricao_produto"));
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
// Stores each fetched table item locally, confirms the stored ids to the server, redraws what is
// on screen and posts the new-order notification.
try {
_map2 = _parser.NextArray();
_sql = new String[_map2.getSize()];
java.util.Arrays.fill(_sql,"");
// Counts the stored rows; each one adds an "&idN=<id>" pair for the confirmation sent to the server
_badown = (int) (1);
{
for (_i = 0; _i <= _map2.getSize()-1; _i++) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_dados = new main._dadosmesa();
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
// Each row has its own transaction, so a row that already exists fails on the id primary key while
// the others are still stored.
mostCurrent._sql1.BeginTransaction();
try {
// Positional values follow the gw_mov_mesas column order; tipo is '1', nome and sobrenome are '0',
// and the remote local_impressao fills the setor column.
mostCurrent._sql1.ExecNonQuery("INSERT INTO gw_mov_mesas VALUES('"+BA.NumberToString(_dados.id)+"', '"+BA.NumberToString(_dados.idloja)+"', '"+BA.NumberToString(_dados.codigo_produto)+"', '"+_dados.descricao_produto.replace("'", "''")+"', '"+_dados.obs.replace("'", "''")+"','"+BA.NumberToString(_dados.expedido)+"', '"+BA.NumberToString(_dados.pronto)+"', '"+BA.NumberToString(_dados.sequencia)+"', '"+_dados.datahora.replace("'", "''")+"', '"+BA.NumberToString(_dados.mesa)+"','"+BA.NumberToString(_dados.qtd)+"','"+_dados.nome_atendente.replace("'", "''")+"', '1', '0', '0', '"+_dados.local_impressao.replace("'", "''")+"', '"+_dados.tempo.replace("'", "''")+"', '"+BA.NumberToString(_dados.complemento)+"', '"+BA.NumberToString(_dados.id_master)+"', '"+_dados.modulo.replace("'", "''")+"', '"+BA.NumberToString(_dados.entrega_mesa)+"')");
mostCurrent._sql1.TransactionSuccessful();
// Only stored rows get an entry, numbered by successes: rows A and C stored with B failing give
// "&id1=A", "" and "&id2=C", joined as "&id1=A&id2=C".
_sql[_i] = "&id"+BA.NumberToString(_badown)+"="+BA.NumberToString(_dados.id);
_badown = (int) (_badown+1);
 } 
       catch (Exception e462) {
			processBA.setLastException(e462);
// After a failed insert all local ids are logged, then the error is shown and e-mailed.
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
for (_badown = 0; _badown <= _sql.length-1; _badown++) {
_vars = _vars+_sql[_badown];
 }
};
if (_map2.getSize()>0) { 
// Confirms with t=1; tot is the number of rows received, including any that failed to store.
_editatabela(_vars,_map2.getSize(),(int) (1));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Redraws when the board is the last view added or has been built since the menu reset the counter
// to 100.
if (mostCurrent._activity.getNumberOfViews()==_numform3 || _numform3!=100) { 
if ((_modelo).equals("Modelo 1")) { 
// The board shows at most 20 orders; with 20 or more already counted it is not redrawn, and new
// orders appear after others are delivered.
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
// Same check for the totals list, which also refreshes the title with the shown and total counts.
if (mostCurrent._activity.getNumberOfViews()==_numform2 || _numform2!=100) { 
mostCurrent._scvmain3.RemoveView();
_listatotal();
if (_qtdmesa>0) { 
_total = (int) (Double.parseDouble(_func_qtdprobanco()));
mostCurrent._activity.setTitle((Object)("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: "+_variossetores+" - Exibindo "+BA.NumberToString(_qtdmesa)+" Pedidos no Total de "+BA.NumberToString(_total)));
 }else {
mostCurrent._activity.setTitle((Object)("Gerenciador de Pedidos - Gar\u00e7om Web - Setor: "+_variossetores));
 };
 };
_notificacaopedido();
 } 
       catch (Exception e490) {
			processBA.setLastException(e490);
_envialogerro(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Case COUNTRIES_LIST6","");
anywheresoftware.b4a.keywords.Common.Msgbox2("Um Erro foi Encontrado e o ser\u00e1 fechado. Inicie Novamente o Gerenciador","GW","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"circle.png").getObject(),mostCurrent.activityBA);
 };
 break; }
case 6: {
// Counter items are stored as order type 2 with expedido, pronto and sequencia forced to 0.
_map2 = _parser.NextArray();
_sql = new String[_map2.getSize()];
java.util.Arrays.fill(_sql,"");
_badown = (int) (1);
{
for (_i = 0; _i <= _map2.getSize()-1; _i++) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_balcao = new main._dadosbalcao();
_balcao.id = (int) (BA.ObjectToNumber(_mp.Get("id")));
_balcao.idloja = (int) (BA.ObjectToNumber(_mp.Get("idloja")));
_balcao.codigo_produto = (int) (BA.ObjectToNumber(_mp.Get("codigo_produto")));
_balcao.descricao_produto = String.valueOf(_mp.Get("descricao_produto"));
_balcao.obs = String.valueOf(_mp.Get("obs"));
_balcao.expedido = (int) (0);
_balcao.pronto = (int) (0);
_balcao.sequencia = (int) (0);
_balcao.datahora = String.valueOf(_mp.Get("datahora"));
_balcao.senha = (int) (BA.ObjectToNumber(_mp.Get("senha")));
_balcao.qtd = BA.ObjectToNumber(_mp.Get("qtd"));
_balcao.nome_atendente = String.valueOf(_mp.Get("nome_operador"));
_balcao.tempo = (int) (BA.ObjectToNumber(_mp.Get("tempo")));
_balcao.local_impressao = String.valueOf(_mp.Get("impressao"));
mostCurrent._sql1.BeginTransaction();
try {
// The delivery-counter rows go into gw_mov_mesas with all 21 positional values, the last four
// (complemento, id_master, modulo, entrega_mesa) left empty. senha takes the position used for
// mesa, and the unquoted 2 takes the position case 5 fills with '1'.
mostCurrent._sql1.ExecNonQuery("INSERT INTO gw_mov_mesas VALUES('"+BA.NumberToString(_balcao.id)+"', '"+BA.NumberToString(_balcao.idloja)+"', '"+BA.NumberToString(_balcao.codigo_produto)+"', '"+_balcao.descricao_produto.replace("'", "''")+"', '"+_balcao.obs.replace("'", "''")+"','"+BA.NumberToString(_balcao.expedido)+"', '"+BA.NumberToString(_balcao.pronto)+"', '"+BA.NumberToString(_balcao.sequencia)+"', '"+_balcao.datahora.replace("'", "''")+"', '"+BA.NumberToString(_balcao.senha)+"','"+BA.NumberToString(_balcao.qtd)+"','"+_balcao.nome_atendente.replace("'", "''")+"', 2, '0', '0', '"+_balcao.local_impressao.replace("'", "''")+"', '"+BA.NumberToString(_balcao.tempo)+"', '0', '0', '', '0')")
;
mostCurrent._sql1.TransactionSuccessful();
_sql[_i] = "&id"+BA.NumberToString(_badown)+"="+BA.NumberToString(_balcao.id);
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
for (_badown = 0; _badown <= _sql.length-1; _badown++) {
_vars = _vars+_sql[_badown];
 }
};
if (_map2.getSize()>0) { 
// Confirms with t=2; here the board is redrawn whenever it is showing, without the 20-order limit.
_editatabela(_vars,_map2.getSize(),(int) (2));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._activity.getNumberOfViews()==_numform3 || _numform3!=100) { 
mostCurrent._scvmain.RemoveView();
if ((_modelo).equals("Modelo 1")) { 
_carregamesas();
 }else {
mostCurrent._scvmainpinel.RemoveView();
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
// Counter check: when anything is waiting, fetches the counter items of this tablet's sectors.
_map2 = _parser.NextArray();
if (_map2.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Atualizando Gerenciador...");
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
_condicoes = "";
{
for (_l = 0; _l <= _cs.getRowCount()-1; _l++) {
_cs.setPosition(_l);
_condicoes = _condicoes+(_l>0 ? " OR " : "")+"gw_balcao_temp.local_impressao = '"+_cs.GetString("setor").replace("'", "''")+"'";
 }
};
_cs.Close();
// The result comes back as job _job_pedidosbalcao and is stored by case 6.
_executeremotequery("SELECT gw_balcao_temp.id, gw_balcao_temp.idloja, gw_balcao_temp.codigo_produto, gw_balcao_temp.descricao_produto, gw_balcao_temp.obs, gw_balcao_temp.datahora, gw_balcao_temp.senha, gw_balcao_temp.qtd, gw_balcao_temp.nome_operador, gw_produto.tempo, gw_produto.impressao FROM gw_balcao_temp, gw_produto WHERE gw_balcao_temp.excluido = 0 AND gw_balcao_temp.baixa = 1 AND gw_balcao_temp.senha > 0 AND gw_balcao_temp.gerenciador = 0 AND ("+(_condicoes.equals("") ? "0" : _condicoes)+") AND gw_produto.codigo = gw_balcao_temp.codigo_produto GROUP BY id order by gw_balcao_temp.datahora  ASC LIMIT 50",_job_pedidosbalcao);
 };
mostCurrent._n.Cancel(1);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 8: {
// Delivery check: when anything is waiting, fetches delivery items joined with the customer name.
_map2 = _parser.NextArray();
if (_map2.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Atualizando Gerenciador...");
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
_condicoes = "";
{
for (_l = 0; _l <= _cs.getRowCount()-1; _l++) {
_cs.setPosition(_l);
_condicoes = _condicoes+(_l>0 ? " OR " : "")+"gw_pedidodelivery_local.local_impressao = '"+_cs.GetString("setor").replace("'", "''")+"'";
 }
};
_cs.Close();
// The result comes back as job _job_pedidosdelivery and is stored by case 9. The column aliases here
// are the keys case 9 reads, such as "descricao", "obs_produto" and "data_pedido".
_executeremotequery("SELECT gw_produto.tempo, gw_produto.impressao, gw_pedidodelivery_local.id as id, gw_pedidodelivery_local.idloja as idloja, gw_pedidodelivery_local.codigo_produto as codigo_produto, gw_pedidodelivery_local.descricao as descricao, gw_pedidodelivery_local.obs_produto as obs_produto, gw_pedidodelivery_local.datahora_pedido as data_pedido, gw_pedidodelivery_local.numero_pedido as numero_pedido, gw_pedidodelivery_local.qtd as qtd, gw_pedidodelivery_local.nome_operador as nome_operador, gw_pedidodelivery_local.codigo_cliente as codigo_cliente, gw_clientes.nome as nome, gw_clientes.sobrenome as sobrenome  FROM gw_pedidodelivery_local, gw_clientes, gw_produto WHERE gw_pedidodelivery_local.excluido = 0 AND gw_pedidodelivery_local.baixa = 0 AND gw_pedidodelivery_local.gerenciador = 0 AND ("+(_condicoes.equals("") ? "0" : _condicoes)+") AND gw_pedidodelivery_local.codigo_cliente =  gw_clientes.id AND gw_produto.codigo = gw_pedidodelivery_local.codigo_produto ORDER BY gw_pedidodelivery_local.datahora_pedido ASC LIMIT 50",_job_pedidosdelivery);
 };
mostCurrent._n.Cancel(1);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 9: {
// Delivery items are stored as order type 3 with the delivery number in the mesa column.
_map2 = _parser.NextArray();
_sql = new String[_map2.getSize()];
java.util.Arrays.fill(_sql,"");
_badown = (int) (1);
{
for (_i = 0; _i <= _map2.getSize()-1; _i++) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map2.Get(_i)));
_delivery = new main._dadosdelivery();
_delivery.id = (int) (BA.ObjectToNumber(_mp.Get("id")));
_delivery.idloja = (int) (BA.ObjectToNumber(_mp.Get("idloja")));
_delivery.codigo_produto = (int) (BA.ObjectToNumber(_mp.Get("codigo_produto")));
_delivery.descricao_produto = String.valueOf(_mp.Get("descricao"));
_delivery.obs = String.valueOf(_mp.Get("obs_produto"));
_delivery.datahora = String.valueOf(_mp.Get("data_pedido"));
_delivery.pedido = (int) (BA.ObjectToNumber(_mp.Get("numero_pedido")));
_delivery.qtd = BA.ObjectToNumber(_mp.Get("qtd"));
_delivery.nome_atendente = String.valueOf(_mp.Get("nome_operador"));
_delivery.nomeCli = String.valueOf(_mp.Get("nome"));
_delivery.sobrenome = String.valueOf(_mp.Get("sobrenome"));
_delivery.expedido = (int) (0);
_delivery.pronto = (int) (0);
_delivery.sequencia = (int) (0);
_delivery.tempo = (int) (BA.ObjectToNumber(_mp.Get("tempo")));
_delivery.local_impressao = String.valueOf(_mp.Get("impressao"));
mostCurrent._sql1.BeginTransaction();
try {
// The 21 values follow the gw_mov_mesas column order; tipo is 3 and the customer name goes into
// nome and sobrenome.
mostCurrent._sql1.ExecNonQuery("INSERT INTO gw_mov_mesas VALUES('"+BA.NumberToString(_delivery.id)+"', '"+BA.NumberToString(_delivery.idloja)+"', '"+BA.NumberToString(_delivery.codigo_produto)+"', '"+_delivery.descricao_produto.replace("'", "''")+"', '"+_delivery.obs.replace("'", "''")+"','"+BA.NumberToString(_delivery.expedido)+"', '"+BA.NumberToString(_delivery.pronto)+"', '"+BA.NumberToString(_delivery.sequencia)+"', '"+_delivery.datahora.replace("'", "''")+"', '"+BA.NumberToString(_delivery.pedido)+"','"+BA.NumberToString(_delivery.qtd)+"','"+_delivery.nome_atendente.replace("'", "''")+"', 3,'"+_delivery.nomeCli.replace("'", "''")+"', '"+_delivery.sobrenome.replace("'", "''")+"', '"+_delivery.local_impressao.replace("'", "''")+"', '"+BA.NumberToString(_delivery.tempo)+"', '0', '0', '', '0')");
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
for (_badown = 0; _badown <= _sql.length-1; _badown++) {
_vars = _vars+_sql[_badown];
 }
};
if (_map2.getSize()>0) { 
// Confirms with t=3, then redraws the board and totals like the counter case.
_editatabela(_vars,_map2.getSize(),(int) (3));
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._activity.getNumberOfViews()==_numform3 || _numform3!=100) { 
mostCurrent._scvmain.RemoveView();
if ((_modelo).equals("Modelo 1")) { 
_carregamesas();
 }else {
mostCurrent._scvmainpinel.RemoveView();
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
// The update check groups by item and keeps one row, so a non-empty array means at least one item
// is waiting, and only then is the fetch chain started.
_map2 = _parser.NextArray();
if (_map2.getSize()>0) { 
_atlizabanco();
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
default:
 break;
}
;
_response.Release();
return "";
}

// Elapsed time since the given date and time, formatted as hours:minutes:seconds
public static String  _horaatrazopedido(String _data,String _hora) throws Exception{
// Uses whatever date and time formats are current: today's date is formatted and parsed back with
// the same format, so both parts are measured in the same way.
long _now = DateTime.getNow();
String _datab4 = DateTime.Date(_now);
String _timeb4 = DateTime.Time(_now);
long _datebase = DateTime.DateParse(_data);
long _inicio = _datebase + DateTime.TimeParse(_hora);
long _datetime = DateTime.DateParse(_datab4);
// Example: 1 day, 2 h, 5 min and 9 s gives 93909 s, so minutes (1565 mod 60) = 5, hours (26 mod
// 24) = 2 and seconds 9, returned as "2:5:9" without zero padding; whole days are dropped.
int _total = (int) Common.Round((_datetime + DateTime.TimeParse(_timeb4) - _inicio) / 1000.0);
int _minutos = (int) (Common.Floor(_total / 60.0) % 60.0);
int _hseconds = (int) Common.Floor(_total / 3600.0);
int _dias = (int) Common.Floor(_hseconds / 24.0);
int _horas = _hseconds % 24;
int _segundos = _total % 60;
return BA.NumberToString(_horas)+":"+BA.NumberToString(_minutos)+":"+BA.NumberToString(_segundos);
}

/**
 * The licence registration reply is only written to the log.
 */
public static String  _httpclient1_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
Common.Log(String.valueOf(_response));
return "";
}

public static String  _httpclient2_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
Common.Log(String.valueOf(_response));
return "";
}

/**
 * After the server accepted the ready and delivered flags, delivered items older than a day are
 * deleted locally.
 */
public static String  _httpclient3_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
_deletaprod();
return "";
}

public static String  _httpclient4_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// Saves the downloaded version file to the internal folder
_response.GetAsynchronously(processBA,"ResponseSub",
		File.OpenOutput(File.getDirInternal(),"versao.txt",false).getObject(),true,_taskid);
return "";
}

/**
 * The stream is closed when done and ResponseSub2_StreamFinish then installs the file.
 */
public static String  _httpclient5_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// Saves the downloaded installer to the external folder
_response.GetAsynchronously(processBA,"ResponseSub2",
		File.OpenOutput(File.getDirDefaultExternal(),"gerenciador.apk",false).getObject(),true,_taskid);
return "";
}

public static String  _installpackage() throws Exception{
// A VIEW intent on the downloaded file with the package MIME type asks Android's package installer
// to install it.
_instl = new IntentWrapper();
_instl.Initialize("android.intent.action.VIEW",
		"file://"+File.Combine(File.getDirDefaultExternal(),"gerenciador.apk"));
_instl.SetType("application/vnd.android.package-archive");
try {
Common.StartActivity(mostCurrent.activityBA,_instl.getObject());
} 
       catch (Exception e) {
			processBA.setLastException(e);
// Falls back to downloading the installer in the browser
Common.Msgbox("N\u00e3o foi pess\u00edvel atualizar automaticamente, favor atualizar manualmente","GW",mostCurrent.activityBA);
// When the installer cannot be started, the user is told and the browser opens the installer's
// address on the server.
Common.StartActivity(mostCurrent.activityBA,
		Phone.PhoneIntents.OpenBrowser("http://"+_ip_banco+"/android/instalador/gerenciador/gerenciador.apk"));
 };
return "";
}

/**
 * Loads configuration row 1 into the shared fields (IP, tablet number, sector, model,
 * versaobanco); with no row they keep their current values.
 */
public static String  _ip_salvo_banco() throws Exception{
try {
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT ip_config, num_tablet, setor, modelo, versaobanco FROM gw_configuracao where id = 1"));
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
_ip_banco = _cursor1.GetString("ip_config");
_numtablet = (int) Double.parseDouble(_cursor1.GetString("num_tablet"));
_setorselec = _cursor1.GetString("setor");
_modelo = _cursor1.GetString("modelo");
_versaobanco = Double.parseDouble(_cursor1.GetString("versaobanco"));
}
_cursor1.Close();
// Upgrades the local tables when the stored version is older than the app
if (_versaobanco != Double.parseDouble("0.0") && _versaobanco < _versionno) {
_atualizatabelabanco();
}
SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
_cursor2.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor"));
// The sector text is built only while empty, so repeated calls do not append the same sectors
// twice.
if (_variossetores.equals("")) {
for (int _row = 0; _row <= _cursor2.getRowCount()-1; _row++) {
_cursor2.setPosition(_row);
String _setor = _cursor2.GetString("setor");
_variossetores = _variossetores+" | "+_setor;
}
}
_cursor2.Close();
return "";
} 
       catch (Exception e) {
			processBA.setLastException(e);
// Any failure, such as a missing table on first start, is e-mailed and the method returns
// normally.
_envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(),"Sub Ip_Salvo_banco","");
 };
return "";
}

/**
 * Model 1 product list of one order: remembers the order as the open selection and builds a row
 * per item with description, note, quantity and ready button in the middle column.
 */
public static String  _listaproduto(int _sequencia,int _mesa) throws Exception{
_mesa_local = _mesa;
_sequencia_local = _sequencia;
Common.ProgressDialogShow(mostCurrent.activityBA,"Carregando Produtos...");
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
// Table and sequence are compared as quoted text here.
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT pronto,descricao_produto, qtd, obs, nome_atendente, id, tipo, nome, sobrenome FROM gw_mov_mesas WHERE mesa = '"
		+BA.NumberToString(_mesa)+"' AND sequencia = '"+BA.NumberToString(_sequencia)+"' ORDER BY id ASC"));
// Removes the previous product list before building a new one
if (mostCurrent._activity.getNumberOfViews()==_numform) {
mostCurrent._scvmain2.RemoveView();
}
_panelnb = 20;
// Each item row is 28% of the screen height; the list spans 36% to 75% of the width and 13% to 96%
// of the height.
_panelheight = Common.PerYToCurrent(28.0F,mostCurrent.activityBA);
mostCurrent._scvmain2.Initialize(mostCurrent.activityBA,500);
mostCurrent._activity.AddView(mostCurrent._scvmain2.getObject(),
		Common.PerXToCurrent(36.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(13.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(39.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(83.0F,mostCurrent.activityBA));
_numform = mostCurrent._activity.getNumberOfViews();
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
String _descricao = _cursor1.GetString("descricao_produto");
double _qtd = Double.parseDouble(_cursor1.GetString("qtd"));
String _obs = _cursor1.GetString("obs");
String _pronto = _cursor1.GetString("pronto");
String _atendente = _cursor1.GetString("nome_atendente");
String _id = _cursor1.GetString("id");
String _tipo = _cursor1.GetString("tipo");
_tipopedido = _tipo;
String _nome = _cursor1.GetString("nome");
String _sobrenome = _cursor1.GetString("sobrenome");
// Order type: 1 = table, 2 = counter, 3 = portal order with customer name
if (_tipo.equals(BA.NumberToString(1))) {
mostCurrent._lblnomemesa.setText("M:");
mostCurrent._lblnomecli.setVisible(false);
} else if (_tipo.equals(BA.NumberToString(2))) {
mostCurrent._lblnomemesa.setText("B:");
mostCurrent._lblnomecli.setVisible(false);
} else if (_tipo.equals(BA.NumberToString(3))) {
mostCurrent._lblnomemesa.setText("P:");
mostCurrent._lblnomecli.setText("Cli: "+_nome+" "+_sobrenome);
mostCurrent._lblnomecli.setVisible(true);
}
mostCurrent._lblnumpedido.setText(_numpedido);
mostCurrent._lblnumpedido.setVisible(true);
// Math.min keeps short names whole, so names are cut to at most 9 characters without an exception.
mostCurrent._lblnomeop.setText(_atendente.substring(0,Math.min(9,_atendente.length())));
mostCurrent._lblnomeop.setVisible(true);
mostCurrent._btnentregue.setVisible(true);
PanelWrapper _pnl = new PanelWrapper();
LabelWrapper _lblpro = new LabelWrapper();
LabelWrapper _lblobs = new LabelWrapper();
LabelWrapper _lblqtd = new LabelWrapper();
ButtonWrapper _btn = new ButtonWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlTest");
mostCurrent._scvmain2.getPanel().AddView(_pnl.getObject(),0,Common.DipToCurrent(5)+_panelheight*_row,
		Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_panelheight);
_pnl.setTag(_row);
_lblpro.Initialize(mostCurrent.activityBA,"lblTest");
_pnl.AddView(_lblpro.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(2.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(48.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_lblpro.setTag(_row);
try {
// Descriptions are cut to 15 characters when longer, e.g. a 22-character name shows its first 15;
// shorter ones throw and are shown whole.
_lblpro.setText(_descricao.substring(0,15));
} 
       catch (Exception e) {
			processBA.setLastException(e);
_lblpro.setText(_descricao);
 };
_lblpro.setTextSize(Common.PerXToCurrent(2.3F,mostCurrent.activityBA));
_lblpro.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblpro.setTextColor(Colors.Black);
_lblobs.Initialize(mostCurrent.activityBA,"obspro");
// Taller label when the product has a note
if (!_obs.equals("")) {
_pnl.AddView(_lblobs.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(8.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(27.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
} else {
_pnl.AddView(_lblobs.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(8.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(27.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
}
_lblobs.setTag(_row);
_lblobs.setTextSize(18.0F);
if (!_obs.equals("")) {
_lblobs.setText("( "+_obs+" ) ");
}
_lblobs.setTextColor(Colors.Black);
_lblqtd.Initialize(mostCurrent.activityBA,"QtdPro");
// Quantity goes below the note when there is one
if (!_lblobs.getText().equals("")) {
_pnl.AddView(_lblqtd.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(21.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(20.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(12.0F,mostCurrent.activityBA));
} else {
_pnl.AddView(_lblqtd.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(11.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(20.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
}
_lblqtd.setTag(_id);
_lblqtd.setText("Qtd# "+Common.NumberFormat2(_qtd,1,3,3,false));
_lblqtd.setTextSize(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_lblqtd.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblqtd.setTextColor(Colors.Black);
_btn.Initialize(mostCurrent.activityBA,"btnProntoItem");
_pnl.AddView(_btn.getObject(),Common.PerXToCurrent(28.5F,mostCurrent.activityBA),
		Common.PerYToCurrent(9.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(10.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
// Tag holds the item id and its row
_btn.setTag(_id+","+BA.NumberToString(_row));
_btn.setWidth(Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
_btn.setHeight(Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_btn.setTextSize(Common.PerXToCurrent(1.4F,mostCurrent.activityBA));
_btn.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// "0" gets the ready-to-tap image; any other value shows the OK image with red text.
if (_pronto.equals(BA.NumberToString(0))) {
_btn.setBackground(mostCurrent._btnpronto.getObject());
} else {
_btn.setBackground(mostCurrent._btnok.getObject());
_btn.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_btn.setTextColor(Colors.Red);
_btn.setTextSize(Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
}
}
_cursor1.Close();
// The inner height is fixed at 20 rows of 28% whatever the item count.
mostCurrent._scvmain2.getPanel().setHeight(_panelnb*_panelheight);
Common.ProgressDialogHide();
return "";
}

/**
 * Totals column: sums the quantity of top-level items that are neither ready nor delivered, per
 * product code and largest first, e.g. two tables with 2 and 3 of one product show a single line
 * with 5.000.
 */
public static String  _listatotal() throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT descricao_produto, SUM(qtd) as qtd FROM gw_mov_mesas WHERE pronto = 0 AND expedido = 0 AND id_master = 0 GROUP by codigo_produto ORDER BY qtd DESC"));
// Removes the previous totals list before building a new one
if (mostCurrent._activity.getNumberOfViews()==_numform2) {
mostCurrent._scvmain3.RemoveView();
}
_panelnb = 20;
_panelheight = Common.PerYToCurrent(10.0F,mostCurrent.activityBA);
mostCurrent._scvmain3.Initialize(mostCurrent.activityBA,500);
// Placed in the right column at 76% of the width, from 10% of the height, 23% wide and 65% high,
// with rows of 10% height.
mostCurrent._activity.AddView(mostCurrent._scvmain3.getObject(),
		Common.PerXToCurrent(76.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(23.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(65.0F,mostCurrent.activityBA));
_numform2 = mostCurrent._activity.getNumberOfViews();
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
String _descricao = _cursor1.GetString("descricao_produto");
double _qtd = Double.parseDouble(_cursor1.GetString("qtd"));
PanelWrapper _pnl = new PanelWrapper();
LabelWrapper _lblpro = new LabelWrapper();
LabelWrapper _lblqtd = new LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlTest");
mostCurrent._scvmain3.getPanel().AddView(_pnl.getObject(),0,Common.DipToCurrent(5)+_panelheight*_row,
		Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_panelheight);
_pnl.setTag(_row);
_lblpro.Initialize(mostCurrent.activityBA,"lblPro");
_pnl.AddView(_lblpro.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(15.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(16.0F,mostCurrent.activityBA));
_lblpro.setTag(_row);
_lblpro.setText(_descricao);
_lblpro.setTextSize(Common.PerXToCurrent(1.6F,mostCurrent.activityBA));
_lblpro.setTextColor(Colors.Black);
_lblpro.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblqtd.Initialize(mostCurrent.activityBA,"lblQtd");
_pnl.AddView(_lblqtd.getObject(),Common.PerXToCurrent(16.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(1.0F,mostCurrent.activityBA),
		Common.PerXToCurrent(8.0F,mostCurrent.activityBA),
		Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_lblqtd.setTag(_row);
_lblqtd.setText(Common.NumberFormat2(_qtd,1,3,3,false));
_lblqtd.setTextSize(Common.PerXToCurrent(1.5F,mostCurrent.activityBA));
_lblqtd.setTextColor(Colors.Black);
_lblqtd.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
}
_cursor1.Close();
mostCurrent._scvmain3.getPanel().setHeight(_panelnb*_panelheight);
return "";
}

public static String  _logmovpesas() throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT * FROM gw_mov_mesas"));
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
}
_cursor1.Close();
return "";
}

/**
 * Writes every local id to the log in ascending order; the table-order fetch calls it after an
 * insert fails.
 */
public static String  _logprodutos() throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql1.ExecQuery("SELECT id FROM gw_mov_mesas ORDER BY id ASC"));
for (int _row = 0; _row <= _cursor1.getRowCount()-1; _row++) {
_cursor1.setPosition(_row);
Common.Log(_cursor1.GetString("id"));
}
_cursor1.Close();
return "";
}
	/**
	 * Logs id, product code, ready flag, sequence, delivered flag and table for one row per
	 * pending group, newest sequence first.
	 */
	public static String _logprodutos2() throws Exception{
		SQL.CursorWrapper _cursor2 = null;
		double _u = 0;
		_cursor2 = new SQL.CursorWrapper();
		_cursor2.setObject(mostCurrent._sql1.ExecQuery("SELECT * FROM gw_mov_mesas WHERE pronto = 0 AND expedido = 0 GROUP by sequencia, mesa order by sequencia desc"));
		{
		for (_u = 0; _u <= _cursor2.getRowCount()-1; _u++) {
			_cursor2.setPosition((int) (_u));
			anywheresoftware.b4a.keywords.Common.Log("Id do Produto: "+_cursor2.GetString("id"));
			anywheresoftware.b4a.keywords.Common.Log("Cod do produto: "+_cursor2.GetString("codigo_produto"));
			anywheresoftware.b4a.keywords.Common.Log("Pronto : "+_cursor2.GetString("pronto"));
			anywheresoftware.b4a.keywords.Common.Log("Sequencia: "+_cursor2.GetString("sequencia"));
			anywheresoftware.b4a.keywords.Common.Log("expedido: "+_cursor2.GetString("expedido"));
			anywheresoftware.b4a.keywords.Common.Log("mesa: "+_cursor2.GetString("mesa"));
			 }
		};
		_cursor2.Close();
		return "";
	}
	/**
	 * Tap on a model 1 toggle: the button's text is the table number and its tag "sequence,row",
	 * e.g. text "12" and tag "57,2" open table 12, sequence 57, and scroll the grid to 30% of the
	 * screen height.
	 */
	public static String _mesapendente_click() throws Exception{
		LabelWrapper _l = null;
		String[] _partes = null;
		_l = new LabelWrapper();
		_l.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_numpedido = (int)(Double.parseDouble(_l.getText()));
		// The tag holds "sequence,position"
		_seqpedido = BA.ObjectToString(_l.getTag());
		_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_seqpedido);
		_seqpedido = _partes[(int) (0)];
		_posicaoatual = (int)(Double.parseDouble(_partes[(int) (1)]));
		// The product list is built first so the grid rebuild that follows draws this order as
		// checked.
		_listaproduto((int)(Double.parseDouble(_seqpedido)),_numpedido);
		mostCurrent._scvmain.RemoveView();
		_carregamesas();
		anywheresoftware.b4a.keywords.Common.DoEvents();
		mostCurrent._scvmain.setScrollPosition((int) ((_posicaoatual*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA))));
		return "";
	}
	/**
	 * Same as _mesapendente_click for the second toggle of a row.
	 */
	public static String _mesapendente2_click() throws Exception{
		LabelWrapper _l = null;
		String[] _partes = null;
		_l = new LabelWrapper();
		_l.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_numpedido = (int)(Double.parseDouble(_l.getText()));
		// The tag holds "sequence,position"
		_seqpedido = BA.ObjectToString(_l.getTag());
		_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_seqpedido);
		_seqpedido = _partes[(int) (0)];
		_posicaoatual = (int)(Double.parseDouble(_partes[(int) (1)]));
		_listaproduto((int)(Double.parseDouble(_seqpedido)),_numpedido);
		mostCurrent._scvmain.RemoveView();
		_carregamesas();
		anywheresoftware.b4a.keywords.Common.DoEvents();
		mostCurrent._scvmain.setScrollPosition((int) ((_posicaoatual*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA))));
		return "";
	}
	/**
	 * Same as _mesapendente_click for the third toggle of a row.
	 */
	public static String _mesapendente3_click() throws Exception{
		LabelWrapper _l = null;
		String[] _partes = null;
		_l = new LabelWrapper();
		_l.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_numpedido = (int)(Double.parseDouble(_l.getText()));
		// The tag holds "sequence,position"
		_seqpedido = BA.ObjectToString(_l.getTag());
		_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_seqpedido);
		_seqpedido = _partes[(int) (0)];
		_posicaoatual = (int)(Double.parseDouble(_partes[(int) (1)]));
		_listaproduto((int)(Double.parseDouble(_seqpedido)),_numpedido);
		mostCurrent._scvmain.RemoveView();
		_carregamesas();
		anywheresoftware.b4a.keywords.Common.DoEvents();
		mostCurrent._scvmain.setScrollPosition((int) ((_posicaoatual*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA))));
		return "";
	}
	/**
	 * Always uses id 1, so a new notification replaces the previous one and the cancel calls in
	 * the verification cases remove it.
	 */
	public static String _notificacaopedido() throws Exception{
		mostCurrent._n.setIcon("icon");
		mostCurrent._n.SetInfo(processBA,"Pedido","Pedidos Encontrados.","");
		mostCurrent._n.setVibrate(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._n.setSound(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._n.setLight(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._n.Notify((int) (1));
		return "";
	}
	/**
	 * Appends the tag of the pressed key to the field the keypad is typing into, e.g. "19"
	 * followed by key "2" gives "192".
	 */
	public static String _numtecla_click() throws Exception{
		ButtonWrapper _btn = null;
		_btn = new ButtonWrapper();
		_btn.setObject((android.widget.Button) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		mostCurrent._currentedit.setText(BA.ObjectToCharSequence(mostCurrent._currentedit.getText()+BA.ObjectToString(_btn.getTag())));
		return "";
	}
	/**
	 * The item panel's tag holds its card index, so this makes the next board rebuild scroll back
	 * to that card.
	 */
	public static String _pnltest2_click() throws Exception{
		PanelWrapper _btn = null;
		_btn = new PanelWrapper();
		_btn.setObject((android.view.ViewGroup) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_posicao2 = (int) (BA.ObjectToNumber(_btn.getTag()));
		return "";
	}
	/**
	 * Creates the process-wide objects once; they survive activity recreation.
	 */
	public static String _process_globals() throws Exception{
		_mywifi = new com.AB.ABWifi.ABWifi();
		_timer1 = new Timer();
		_timerdesc = new Timer();
		_timeratrazo = new Timer();
		_instl = new IntentWrapper();
		_awake = new Phone.PhoneWakeState();
		_smtp = new SMTPWrapper();
		return "";
	}
	/**
	 * Captures the activity into a PNG in the external root, named with the current tick count,
	 * and returns the file name, or an empty string on failure.
	 */
	public static String _prtscn() throws Exception{
		Reflection _ref = null;
		Reflection _canvas2 = null;
		CanvasWrapper.BitmapWrapper _bmp = null;
		CanvasWrapper _cvs = null;
		File.OutputStreamWrapper _out = null;
		String _sdcardpath = "";
		int _i = 0;
		try {
			_ref = new Reflection();
			_canvas2 = new Reflection();
			_bmp = new CanvasWrapper.BitmapWrapper();
			_cvs = new CanvasWrapper();
			// Root view of the activity
			_ref.Target = _ref.GetActivityBA(processBA);
			// The activity context's field "vg" is its root view group, which is drawn into the
			// bitmap below.
			_ref.Target = _ref.GetField("vg");
			_bmp.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
			_cvs.Initialize2(_bmp.getObject());
			// Native android.graphics.Canvas behind the wrapper
			_canvas2.Target = _cvs;
			// The wrapper's "canvas" field is the native Canvas, the type that draw expects.
			_canvas2.Target = _canvas2.GetField("canvas");
			_ref.RunMethod4("draw",new Object[]{_canvas2.Target},new String[]{"android.graphics.Canvas"});
			_sdcardpath = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
			_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sdcardpath+".png",anywheresoftware.b4a.keywords.Common.False);
			_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
			_out.Close();
			{
			// Ten DoEvents passes give the message queue time after the file is written.
			for (_i = 1; _i <= 10; _i++) {
				anywheresoftware.b4a.keywords.Common.DoEvents();
			}
		};
			return _sdcardpath+".png";
		} 
       catch (Exception e23) {
			processBA.setLastException(e23);
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
		};
		return "";
	}
	public static String _removerformulario() throws Exception{
		int _f1 = 0;
		{
		// Removes from the last index down, so removing a view never shifts the index of one still
		// to be removed.
		for (_f1 = mostCurrent._activity.getNumberOfViews()-1; _f1 >= 0; _f1--) {
			mostCurrent._activity.RemoveViewAt(_f1);
		}
};
		return "";
	}
	/**
	 * Reads the server's version file, saved by HttpClient4's handler, and when its first line
	 * holds a higher number than _versionno, tells the user and downloads the installer.
	 */
	public static String _responsesub_streamfinish(boolean _success,int _taskid) throws Exception{
		double _versao = 0;
		File.TextReaderWrapper _tr = null;
		// A failed download leaves no version to read.
		if (_success==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		_tr = new File.TextReaderWrapper();
		_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"versao.txt").getObject());
		// Example: a file with 1.5 and app 1.4 starts the download; 1.4 or lower does nothing.
		_versao = Double.parseDouble(_tr.ReadLine());
		if (_versionno!=_versao && _versionno<_versao) { 
			anywheresoftware.b4a.keywords.Common.Msgbox("Uma nova Versão: "+BA.NumberToString(_versao)+" Precisa Ser Instalada Click OK para Continuar","GW",mostCurrent.activityBA);
			anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Baixando Versão "+BA.NumberToString(_versao)+"...");
			_baixarapk();
			 };
		_tr.Close();
		return "";
	}
	public static String _responsesub2_streamfinish(boolean _success,int _taskid) throws Exception{
		// A failed download leaves no package to install.
		if (_success==anywheresoftware.b4a.keywords.Common.False) {
			anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Baixar nova Versão!",anywheresoftware.b4a.keywords.Common.False);
			return "";
		}
		// The activity closes right after the installer is started.
		_installpackage();
		mostCurrent._activity.Finish();
		return "";
	}
	/**
	 * Puts the saved model first followed by the other one; with nothing saved the list reads
	 * Modelo 2 then Modelo 1.
	 */
	public static String _selectmodelo() throws Exception{
		if ((mostCurrent._modelo).equals("") == false) { 
			mostCurrent._spinner_modelo.Add(BA.ObjectToString(_modelo));
			if ((_modelo).equals("Modelo 1")) {
				mostCurrent._spinner_modelo.Add("Modelo 2");
			}else {
				mostCurrent._spinner_modelo.Add("Modelo 1");
			};
			 }else {
			mostCurrent._spinner_modelo.Add("Modelo 2");
			mostCurrent._spinner_modelo.Add("Modelo 1");
		};
		return "";
	}
	/**
	 * Reloads the saved configuration, including the stored sector text.
	 */
	public static String _selectsetor() throws Exception{
		_ip_salvo_banco();
		return "";
	}
	/**
	 * Runs every second from TimerAtrazo: removes the labels of the previous run and adds one
	 * elapsed-time label per pending group in the footer of its card, coloured and blinking by how
	 * close the group is to its production time.
	 */
	public static String _sequenciaatrazopedido() throws Exception{
		int _topo = 0;
		int _valorx = 0;
		int _cont2 = 0;
		SQL.CursorWrapper _cursor = null;
		SQL.CursorWrapper _cursor2 = null;
		int _x = 0;
		int _i = 0;
		int _i2 = 0;
		int _u = 0;
		String _df = "";
		String _tempo = "";
		String _datahora = "";
		String _setor = "";
		String _data = "";
		String _hora = "";
		String _dthoje = "";
		String _horaatual = "";
		String _mesa = "";
		String _seq = "";
		String _hrfinal = "";
		String _hralerta = "";
		long _agora = 0L;
		long _date1 = 0L;
		long _date2 = 0L;
		long _tempo1 = 0L;
		long _tempo2 = 0L;
		int _datediff = 0;
		int _days = 0;
		int _hour = 0;
		int _minute = 0;
		int _seconds = 0;
		long _tam = 0L;
		long _tamalerta = 0L;
		long _timenow = 0L;
		// Odd and even ticks alternate, which is what makes late orders blink.
		_contagem = (int) (_contagem+1);
		_cursor = new SQL.CursorWrapper();
		// This array fixes the label slot order for the whole method; slot _x is the x-th order
		// shown, so _qtdpedidoandamento must never exceed its length of 51.
		mostCurrent._lbl = new LabelWrapper[]{mostCurrent._lbl_0,mostCurrent._lbl_1,mostCurrent._lbl_2,mostCurrent._lbl_3,mostCurrent._lbl_4,mostCurrent._lbl_5,mostCurrent._lbl_6,mostCurrent._lbl_7,mostCurrent._lbl_8,mostCurrent._lbl_9,mostCurrent._lbl_10,mostCurrent._lbl_11,mostCurrent._lbl_12,mostCurrent._lbl_13,mostCurrent._lbl_14,mostCurrent._lbl_15,mostCurrent._lbl_16,mostCurrent._lbl_17,mostCurrent._lbl_18,mostCurrent._lbl_19,mostCurrent._lbl_20,mostCurrent._lbl_21,mostCurrent._lbl_22,mostCurrent._lbl_23,mostCurrent._lbl_24,mostCurrent._lbl_25,mostCurrent._lbl_26,mostCurrent._lbl_27,mostCurrent._lbl_28,mostCurrent._lbl_29,mostCurrent._lbl_30,mostCurrent._lbl_31,mostCurrent._lbl_32,mostCurrent._lbl_33,mostCurrent._lbl_34,mostCurrent._lbl_35,mostCurrent._lbl_36,mostCurrent._lbl_37,mostCurrent._lbl_38,mostCurrent._lbl_39,mostCurrent._lbl_40,mostCurrent._lbl_41,mostCurrent._lbl_42,mostCurrent._lbl_43,mostCurrent._lbl_44,mostCurrent._lbl_45,mostCurrent._lbl_46,mostCurrent._lbl_47,mostCurrent._lbl_48,mostCurrent._lbl_49,mostCurrent._lbl_50};
		_f = (int) (_f+1);
		// Remove the labels added by the previous run
		if (_f>1) { 
			{
			for (_u = _qtdpedidoandamento-1; _u >= 0; _u--) {
				mostCurrent._lbl[_u].RemoveView();
			}
};
			 };
		try {
			// Uses the same grouping and order as _carregamesas2, limited to the number of cards
			// drawn, so the n-th row here belongs to the n-th card; with no cards the limit is 0
			// and nothing is added.
			_cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT DataHora, mesa, sequencia, setor FROM gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa, setor order by datahora ASC LIMIT "+BA.NumberToString(_qtdmesa)));
			 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!",anywheresoftware.b4a.keywords.Common.False);
			return "";
		};
		_qtdpedidoandamento = _cursor.getRowCount();
		_x = (int) (0);
		_i2 = _qtdpedidoandamento;
		{
		// The second pass starts _i at _x, which the first pass already moved past every row, so
		// it adds nothing; the inner tempo loop also reuses _u.
		for (_u = 0; _u <= 1; _u++) {
			_cont2 = (int) (0);
			// Labels sit at 83% of the height, starting at 17.5% of the width and moving 24.5% per
			// card, which puts each one in its card's footer.
			_topo = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),mostCurrent.activityBA);
			_valorx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA);
			{
			for (_i = _x; _i <= _cursor.getRowCount()-1; _i++) {
				_cursor.setPosition(_i);
				_datahora = _cursor.GetString("datahora");
				_setor = _cursor.GetString("setor");
				_data = _datahora.substring((int) (0),(int) (10));
				_hora = _datahora.substring((int) (11));
				// The stored date is re-formatted as dd/MM/yyyy so it parses with the same format
				// as today's date below.
				anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
				_data = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_data));
				anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
				_data = anywheresoftware.b4a.keywords.Common.DateTime.Date((long) (Double.parseDouble(_data)));
				_cont2 = (int) (_cont2+1);
				if (_cont2<=_i2 && _cont2<=_qtdpedidoandamento) {
					_agora = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
					_dthoje = anywheresoftware.b4a.keywords.Common.DateTime.Date(_agora);
					_horaatual = anywheresoftware.b4a.keywords.Common.DateTime.Time(_agora);
					_mesa = _cursor.GetString("mesa");
					_seq = _cursor.GetString("sequencia");
					_cursor2 = new SQL.CursorWrapper();
					try {
						_cursor2.setObject(mostCurrent._sql1.ExecQuery2("SELECT tempo FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ?  ORDER BY tempo DESC LIMIT 1",new String[]{String.valueOf(_mesa),String.valueOf(_seq),String.valueOf(_setor)}));
						 } 
       catch (Exception e73) {
						processBA.setLastException(e73);
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!",anywheresoftware.b4a.keywords.Common.False);
					};
					{
					for (_u = 0; _u <= _cursor2.getRowCount()-1; _u++) {
						_cursor2.setPosition(_u);
						_tempo = _cursor2.GetString("tempo");
						 }
					};
					_cursor2.Close();
					_date1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_data);
					_date2 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dthoje);
					_tempo1 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hora);
					_tempo2 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_horaatual);
					// Elapsed seconds since the order was placed
					_datediff = (int) (anywheresoftware.b4a.keywords.Common.Round((_date2-_date1+_tempo2-_tempo1)/(double)1000));
					_minute = (int) (anywheresoftware.b4a.keywords.Common.Floor(_datediff/(double)60)%60.0);
					_hour = (int) (anywheresoftware.b4a.keywords.Common.Floor(_datediff/(double)3600));
					_days = (int) (anywheresoftware.b4a.keywords.Common.Floor(_hour/(double)24));
					_hour = (int) (_hour%24);
					_seconds = (int) (_datediff%60);
					_df = BA.NumberToString(_hour)+":"+BA.NumberToString(_minute)+":"+BA.NumberToString(_seconds);
					// tempo is the preparation time in minutes; tam is the deadline, tamalerta is 90% of it
					if ((double)(Double.parseDouble(_tempo))>0) { 
						_hrfinal = "00:"+_tempo+":00";
						anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
						// TimeParse gives today's ticks for a time, and subtracting midnight
						// leaves only the duration, so _tam is the order time plus tempo minutes;
						// e.g. placed at 12:00 with tempo 20 gives 12:20 and an alert at 12:18.
						_tam = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hora)+anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hrfinal)-anywheresoftware.b4a.keywords.Common.DateTime.TimeParse("00:00:00"));
						_timenow = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_horaatual);
						_hralerta = "00:"+BA.NumberToString((int) (Double.parseDouble(_tempo)*90.0/100.0))+":00";
						_tamalerta = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hora)+anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hralerta)-anywheresoftware.b4a.keywords.Common.DateTime.TimeParse("00:00:00"));
					};
					// Slot _x is reinitialized and added to the board panel, so the removal at the
					// start of the next run can take it off again.
					mostCurrent._lbl[_x].Initialize(mostCurrent.activityBA,"lbl");
					mostCurrent._scvmainpinel.getPanel().AddView((android.view.View)(mostCurrent._lbl[_x].getObject()),_valorx,_topo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
					// Late orders blink on alternate runs
					if (_timenow>_tam) { 
						if ((double)(Double.parseDouble(_tempo))>0) { 
							// A late order shows its time on odd ticks and a blank label on even
							// ticks.
							if (_contagem%2==1) { 
								mostCurrent._lbl[_x].setText(BA.ObjectToCharSequence(_df));
							}else {
								mostCurrent._lbl[_x].setText(BA.ObjectToCharSequence(""));
							};
						}else {
							mostCurrent._lbl[_x].setText(BA.ObjectToCharSequence(_df));
						};
					}else {
						mostCurrent._lbl[_x].setText(BA.ObjectToCharSequence(_df));
					};
					// With tempo 20 and the order placed at 12:00: green until 12:18, orange
					// between 12:18 and 12:20, red from 12:20; a tempo of 0 is always green.
					if ((double)(Double.parseDouble(_tempo))>0) { 
						if (_timenow>_tamalerta && _timenow<_tam) { 
							mostCurrent._lbl[_x].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (255),(int) (104),(int) (31)));
						}else if(_timenow<=_tam && _timenow!=_tam) { 
							mostCurrent._lbl[_x].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
						}else {
							mostCurrent._lbl[_x].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
						};
					}else {
						mostCurrent._lbl[_x].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
					};
					mostCurrent._lbl[_x].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.8),mostCurrent.activityBA)));
					mostCurrent._lbl[_x].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
					// The next label moves one card width to the right.
					_valorx = (int) (_valorx+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.5),mostCurrent.activityBA));
					_x = (int) (_x+1);
				};
			}
};
			 }
};
		_cursor.Close();
		return "";
	}
 
	
	
/**
 * The licence case fills only QtdLicenca and idloja.
 */
public static class _dadoslicenca{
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
public static class _dadospedido{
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
public static class _dadosatualizacao{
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

	/**
	 * On success tries to delete the file named by _nomeimg from the external root and logs when
	 * that works; on failure it logs the last exception's message.
	 */
	public static String _smtp_messagesent(boolean _success) throws Exception{
		anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
		if (_success) {
			if (anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_nomeimg)) {
				anywheresoftware.b4a.keywords.Common.Log("Imagem Deletada");
			}
		}
		else {
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
		}
		return "";
	}
	/**
	 * Every 10 s: asks the server whether new items wait, then deletes delivered items older than
	 * a day.
	 */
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
	 * Reloads the saved configuration when the IP field loses focus.
	 */
	public static String  _txtipserver_focuschanged(boolean _hasfocus) throws Exception{
		if (_hasfocus==false) {
			_selectsetor();
		}
		return "";
	}
	/**
	 * Each focus handler points the keypad at the field that just gained focus.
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
	/**
	 * Sends a count query for unsent, unfinished items of this tablet's sectors; the update-check
	 * case of _hc_responsesuccess starts the fetch only when a row comes back.
	 */
	public static String  _verificaatualizacao() throws Exception{
String _sql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
double _i = 0;
String _dbstatement = "";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor")));
{
// The loop bound is rowCount-1, so an empty gw_setor table runs it zero times and leaves the OR
// list empty; the query then takes 0 as its condition, which no row matches.
for (_i = 0; _i <= _rs.getRowCount()-1; _i++) {
_rs.setPosition((int) (_i));
if (_i>0) { 
_dbstatement = _dbstatement+" OR ";
 };
// aspas simples no nome do setor são duplicadas para não quebrar a consulta
_dbstatement = _dbstatement+"local_impressao = '"+String.valueOf(_rs.GetString("setor")).replace("'", "''")+"'";
 }
};
_rs.Close();
// Same filters as the fetch query in _atlizabanco, so a positive answer here means the fetch will
// return rows.
_sql = "SELECT COUNT(gw_produto.id) as QtdProAtu FROM gw_mov_mesas, gw_produto WHERE  gw_produto.excluido = 0 AND gw_mov_mesas.excluido = 0 AND gw_mov_mesas.finalizado = 1 AND gw_mov_mesas.fechada = 0 AND gw_mov_mesas.baixa = 0 AND gw_mov_mesas.expedido = 0 AND gw_mov_mesas.gerenciador = 0 AND (";
_sql = _sql+(_dbstatement.equals("") ? "0" : _dbstatement)+") AND ";
_sql = _sql+" gw_mov_mesas.codigo_produto = gw_produto.codigo GROUP BY gw_produto.id, gw_mov_mesas.id LIMIT 1";
anywheresoftware.b4a.keywords.Common.Log(_sql);
// The result comes back asynchronously as job _job_verificaatualizacao; this method only builds
// and sends the text.
_executeremotequery(_sql,_job_verificaatualizacao);
return "";
}
/**
 * Makes sure the three local tables exist, then opens the setup screen when gw_configuracao is
 * empty; otherwise opens the menu and starts the version check, table creation, pruning, order
 * fetch and polling timer.
 */
public static String  _verificatableconfig() throws Exception{
try {
try {
// Each CREATE runs in its own try, so a failure is toasted and e-mailed and the remaining tables
// are still attempted.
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
// An empty configuration table means the tablet was never set up, so the setup screen opens with
// the keypad typing into the IP field.
if ((int)(Double.parseDouble(mostCurrent._sql1.ExecQuerySingleResult("SELECT count(*) FROM gw_configuracao")))==0) { 
mostCurrent._activity.LoadLayout("teclado",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("configGw",mostCurrent.activityBA);
_formatateclado();
_fornatatelaconfig();
mostCurrent._currentedit = mostCurrent._txtipsever;
_selectmodelo();
_ip_salvo_banco();
if ((_ip_banco).equals("") == false) { 
mostCurrent._txtipsever.setText((Object)(_ip_banco));
mostCurrent._txtnumgerenciador.setText((Object)(_numtablet));
 };
 }else {
mostCurrent._activity.LoadLayout("MenuOpcaoGw",mostCurrent.activityBA);
_formatamenuopcao();
_ip_salvo_banco();
// The dialog stays up until a later response handler hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Atualizando Gerenciador");
_verificaversao(BA.NumberToString(_versionno));
_criabanco();
_deletaprod();
_atlizabanco();
_atualizatabela();
 };
 } 
       catch (Exception e) {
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
/**
 * Asks the server for its version file; HttpClient4's handler saves it to the internal versao.txt,
 * and ResponseSub_StreamFinish compares it with _versionno.
 */
public static String  _verificaversao(String _version) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _r = null;
_r = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
try {
_r.InitializeGet("http://"+_ip_banco+"/"+"android/instalador/gerenciador/versao.txt");
mostCurrent._httpclient4.Execute(processBA, _r,(int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao verificar Vers"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(227)))+"o",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
