/*
 * Drives the app through App's helpers under Robolectric, with no server: each test starts the
 * main screen, either unconfigured with App.start() or with a saved model and sector through
 * App.startConfigured(), then taps views by id name. It checks screens by which ids exist: view()
 * gives null for an id that is not on the current screen.
 */
package gerenciador.garcomweb.gw;

import static gerenciador.garcomweb.gw.App.tap;
import static gerenciador.garcomweb.gw.App.text;
import static gerenciador.garcomweb.gw.App.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Start, keypad, password screens and the way back to the menu (no server needed). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstStartShowsKeypadAndConfigurationAndCreatesTables() throws Exception {
		// With no saved configuration, the app opens on the configuration screen with the keypad,
		// so the menu's btnconfig is absent.
		App.start();
		assertNotNull(view("pnlteclado"));
		assertNotNull(view("txtipsever"));
		assertNull(view("btnconfig"));
		Spinner modelos = (Spinner) view("spinner_modelo");
		// The spinner lists "Modelo 2" before "Modelo 1", so position 0 is "Modelo 2".
		assertEquals("Modelo 2", modelos.getItemAtPosition(0));
		assertEquals("Modelo 1", modelos.getItemAtPosition(1));
		SQLiteDatabase db = App.db();
		// A count of 3 means that the first start created all three tables.
		try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN "
				+ "('gw_configuracao', 'gw_setor', 'gw_mov_mesas')", null)) {
			assertEquals(3, c.getCount());
		}
		// The test closes the handle it got from App.db().
		db.close();
	}

	@Test
	public void savedConfigurationOpensTheMenu() throws Exception {
		main activity = App.startConfigured("Modelo 2", "Cozinha");
		assertNotNull(view("btnconfig"));
		assertNotNull(view("btngerenciador"));
		assertNotNull(view("btnsair"));
		assertTrue(activity.getTitle().toString().endsWith("Setor:  | Cozinha"));
	}

	@Test
	public void keypadTypesIntoTheFocusedFieldAndClears() throws Exception {
		App.start();
		// The IP field has the focus at start, so n1, ponto and n2 type "1.2" into it.
		tap("n1");
		tap("ponto");
		tap("n2");
		assertEquals("1.2", text("txtipsever"));
		view("txtnumgerenciador").requestFocus();
		tap("n7");
		assertEquals("7", text("txtnumgerenciador"));
		// btnlimpar empties only the focused field, so the IP field keeps "1.2".
		tap("btnlimpar");
		assertEquals("", text("txtnumgerenciador"));
		assertEquals("1.2", text("txtipsever"));
	}

	@Test
	public void cancelConfigurationLeadsToTheMenu() throws Exception {
		App.start();
		tap("btncancelarconfig");
		assertNotNull(view("btngerenciador"));
		assertNull(view("txtipsever"));
	}

	@Test
	public void adminPasswordGuardsTheConfiguration() throws Exception {
		App.startConfigured("Modelo 2", "Cozinha");
		tap("btnconfig");
		// An empty password only shows a prompt toast.
		tap("btnoksenha");
		assertEquals("Digite a Senha do Admin", ShadowToast.getTextOfLatestToast());
		tap("n9");
		tap("n9");
		tap("n9");
		tap("btnoksenha");
		assertEquals("Senha Incorreta", ShadowToast.getTextOfLatestToast());
		// Clearing first matters: otherwise "123456" would be appended to "999".
		tap("btnlimpar");
		for (String key : new String[] {"n1", "n2", "n3", "n4", "n5", "n6"}) {
			tap(key);
		}
		tap("btnoksenha");
		// The right password opens the configuration screen, filled with the saved server address
		// and manager number.
		assertEquals("127.0.0.1", text("txtipsever"));
		assertEquals("1", text("txtnumgerenciador"));
		tap("btncancelarconfig");
		tap("btnconfig");
		// Going back from the password screen returns to the menu without opening the
		// configuration.
		tap("btnvoltarsenha");
		assertNotNull(view("btnconfig"));
		assertNull(view("txtsenhamestre"));
	}

	@Test
	public void exitAsksForTheAdminPassword() throws Exception {
		main activity = App.startConfigured("Modelo 2", "Cozinha");
		tap("btnsair");
		// Going back from the exit password keeps the menu open.
		tap("btnvoltarsenha2");
		assertNotNull(view("btnsair"));
		tap("btnsair");
		for (String key : new String[] {"n1", "n2", "n3", "n4", "n5", "n6"}) {
			tap(key);
		}
		tap("btnoksenha2");
		// With the right password, the exit finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
