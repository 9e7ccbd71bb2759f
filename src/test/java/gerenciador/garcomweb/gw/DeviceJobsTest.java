package gerenciador.garcomweb.gw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

import com.AB.ABWifi.ABWifi;

import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.subethamail.smtp.server.SMTPServer;
import org.subethamail.wiser.Wiser;
import org.subethamail.wiser.WiserMessage;

/** Self-update, the error e-mail, the wake lock and the ABWifi library. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	/**
	 * The served version file ends in a newline, and the apk body is "APK " plus the version, so
	 * the downloaded copy can be checked by content. startConfigured stores version 1.4 locally.
	 */
	private static main startWithVersion(Server server, String version) throws Exception {
		Files.writeString(new File(server.files, "versao.txt").toPath(), version + "\n");
		Files.writeString(new File(server.files, "gerenciador.apk").toPath(), "APK " + version);
		return App.startConfigured("Modelo 2", "Cozinha");
	}

	private static String read(File file) throws Exception {
		return Files.readString(file.toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void newerVersionIsDownloadedAndInstalled() throws Exception {
		try (Server server = new Server()) {
			// Answers are armed before the start because the update prompt opens during start-up.
			List<AlertDialog> dialogs = App.answerDialogs(d -> App.press(d, DialogInterface.BUTTON_POSITIVE));
			main activity = startWithVersion(server, "1.5");
			App.waitFor(activity::isFinishing);
			assertEquals("Uma nova Versão: 1.5 Precisa Ser Instalada Click OK para Continuar",
					shadowOf(dialogs.get(0)).getMessage().toString());
			// Accepting the prompt opens a package-archive view intent on the downloaded file.
			Intent install = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals("APK 1.5", read(new File(install.getData().getPath())));
			// The fetched versao.txt is kept in the app's files folder with its newline.
			assertEquals("1.5\n", read(new File(activity.getFilesDir(), "versao.txt")));
		}
	}

	@Test
	public void installFallsBackToTheBrowser() throws Exception {
		try (Server server = new Server()) {
			Context app = RuntimeEnvironment.getApplication();
			// checkActivities(true) makes startActivity fail when nothing resolves the intent, so
			// the package-archive intent fails. Only the registered browser handles http views.
			shadowOf((android.app.Application) app).checkActivities(true);
			ComponentName browser = new ComponentName("browser", "browser.Main");
			IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
			web.addCategory(Intent.CATEGORY_DEFAULT);
			web.addDataScheme("http");
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
			// The first answer accepts the update. The second closes the manual-update notice,
			// after which the apk's http address is opened instead.
			List<AlertDialog> dialogs = App.answerDialogs(d -> App.press(d, DialogInterface.BUTTON_POSITIVE),
					d -> App.press(d, DialogInterface.BUTTON_POSITIVE));
			main activity = startWithVersion(server, "1.5");
			App.waitFor(activity::isFinishing);
			assertEquals("Não foi pessível atualizar automaticamente, favor atualizar manualmente",
					shadowOf(dialogs.get(1)).getMessage().toString());
			Intent open = shadowOf(activity).getNextStartedActivity();
			assertEquals("http://127.0.0.1/android/instalador/gerenciador/gerenciador.apk", open.getDataString());
		}
	}

	@Test
	public void sameVersionDoesNothing() throws Exception {
		try (Server server = new Server()) {
			main activity = startWithVersion(server, "1.4");
			File saved = new File(activity.getFilesDir(), "versao.txt");
			// "1.4\n" is 4 bytes long, so this waits until the version file is fetched. The sleep
			// and idle that follow give any later step time to run before asserting nothing
			// started.
			App.waitFor(() -> saved.length() == 4);
			Thread.sleep(300);
			App.idle();
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertFalse(activity.isFinishing());
		}
	}

	private static main startWithBadTabletNumber() throws Exception {
		App.start();
		App.controller.pause().stop().destroy();
		SQLiteDatabase db = App.db();
		// Stores the text x where the other tests store the tablet number 1. The mail test expects
		// the resulting error to be reported from Ip_Salvo_banco.
		db.execSQL("INSERT INTO gw_configuracao VALUES (1, '127.0.0.1', '123456', 'x', 'mac', 'Cozinha', 'Modelo 2', '1.4')");
		db.close();
		return App.start();
	}

	/**
	 * True only for a log entry under the B4A tag whose message equals the given text exactly.
	 */
	private static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A")) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void errorReportIsMailedToSupport() throws Exception {
		Wiser wiser = Wiser.create(SMTPServer.port(25).hostName("localhost")
				.bindAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1})));
		wiser.start();
		try {
			startWithBadTabletNumber();
			App.waitFor(() -> !wiser.getMessages().isEmpty() && logged("true"));
			WiserMessage mail = wiser.getMessages().get(0);
			assertEquals("suporte@mail.example", mail.getEnvelopeReceiver());
			MimeMessage message = mail.getMimeMessage();
			assertEquals("Comanda - Erro no Programa", message.getSubject());
			assertTrue(String.valueOf(message.getContent()).contains("Nome da Função: Sub Ip_Salvo_banco"));
		} finally {
			wiser.stop();
		}
	}

	@Test
	public void failedErrorReportIsLoggedWithoutCrashing() throws Exception {
		// With no receiver listening, the send logs "false" and the activity keeps running.
		main activity = startWithBadTabletNumber();
		App.waitFor(() -> logged("false"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void resumeHoldsANewWakeLockAndReleasesTheOldOne() throws Exception {
		// Each resume acquires a new wake lock and releases the previous one.
		App.start();
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		assertTrue(first.isHeld());
		App.controller.pause().resume();
		App.idle();
		PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
		assertNotSame(first, second);
		assertTrue(second.isHeld());
		assertFalse(first.isHeld());
	}

	@Test
	public void wifiIdentifiesTheDeviceAndScanMarksTheConnectedNetwork() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The shadow WifiManager is primed before start so the app reads the MAC into _endmac. The
		// second scan result has the connected BSSID and SSID, so it is reported connected with
		// level -40.
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(info).setSSID("Cozinha");
		shadowOf(info).setBSSID("11:22:33:44:55:66");
		shadowOf(wm).setConnectionInfo(info);
		shadowOf(wm).setScanResults(List.of(ShadowScanResult.newInstance("Bar", "66:55:44:33:22:11", "", -70, 2412),
				ShadowScanResult.newInstance("Cozinha", "11:22:33:44:55:66", "[WPA2]", -40, 2437)));
		App.start();
		assertEquals("aa:bb:cc:dd:ee:ff", main._endmac);
		app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		App.idle();
		ABWifi wifi = main._mywifi;
		assertEquals(2, (int) wifi.ABNumberOfAvailableWifiNetworks());
		assertEquals("Bar", wifi.ABGetWifiNetwork(0).SSID);
		assertFalse(wifi.ABGetWifiNetwork(0).IsConnected);
		assertTrue(wifi.ABGetWifiNetwork(1).IsConnected);
		assertTrue(wifi.ABGetCurrentWifiInfo().IsConnected);
		assertEquals(-40, (int) wifi.ABGetCurrentWifiInfo().Level);

		// The restart connects with SSID Bar while the BSSID stays that of the Cozinha entry.
		// After the next scan, the same wifi object marks entry 0, Bar, as connected and entry 1
		// as not, so the match follows the SSID.
		App.controller.pause().stop().destroy();
		shadowOf(info).setSSID("Bar");
		// Built directly rather than through App.start, so the static start flags are not reset.
		App.controller = Robolectric.buildActivity(main.class).setup();
		App.waitFor(() -> main.afterFirstLayout);
		app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		App.idle();
		assertTrue(wifi.ABGetWifiNetwork(0).IsConnected);
		assertFalse(wifi.ABGetWifiNetwork(1).IsConnected);
	}

	/**
	 * Counts calls of the event sub. loadHtSubs registers this class's public static
	 * _loc_foundlocation, and ABGetLocation with the event prefix Loc raises it. The counter is
	 * static and only this test raises it.
	 */
	private static int found;

	public static void _loc_foundlocation() {
		found++;
	}

	private static Location fix(String provider, double latitude, double longitude, long time) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(time);
		return location;
	}

	@Test
	public void locationTakesTheNewerFixOrSaysNoProvider() throws Exception {
		App.start();
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "gerenciador.garcomweb.gw", "test");
		ba.loadHtSubs(DeviceJobsTest.class);
		ba.setActivityPaused(false);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With both providers disabled, the lookup returns false with the error "No Provider
		// Found" and raises no event.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		ABWifi wifi = new ABWifi();
		assertFalse(wifi.ABGetLocation(ba, "Loc"));
		assertEquals("No Provider Found", wifi.ABWifiLastError());
		assertEquals(0, found);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// The GPS fix has time 2000 and the network fix 1000, so the newer GPS fix at -23.5, -46.6
		// is returned and the event fires once.
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, -23.5, -46.6, 2000));
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, -22.9, -43.2, 1000));
		assertTrue(wifi.ABGetLocation(ba, "Loc"));
		assertEquals(1, found);
		assertEquals(-23.5, wifi.ABGetFoundLocation().Latitude, 1e-9);
		assertEquals(-46.6, wifi.ABGetFoundLocation().Longitude, 1e-9);
	}
}
