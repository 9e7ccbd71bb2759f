package gerenciador.garcomweb.gw;

import static gerenciador.garcomweb.gw.App.tap;
import static gerenciador.garcomweb.gw.App.text;
import static gerenciador.garcomweb.gw.App.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs that talk to the restaurant server: sectors, saving the configuration, order sync. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	private Server server;

	@Before
	public void startServer() throws Exception {
		server = new Server();
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	/**
	 * Maps each character to its keypad button: a digit d to "n" plus d, and the dot to "ponto".
	 * Any other character names no view, so tap fails.
	 */
	private static void type(String text) {
		for (char c : text.toCharArray()) {
			tap(c == '.' ? "ponto" : "n" + c);
		}
	}

	private static String local(String query) {
		SQLiteDatabase db = App.db();
		StringBuilder sb = new StringBuilder();
		try (Cursor c = db.rawQuery(query, null)) {
			while (c.moveToNext()) {
				for (int i = 0; i < c.getColumnCount(); i++) {
					sb.append(i > 0 ? "," : "").append(c.getString(i));
				}
				sb.append(';');
			}
		}
		db.close();
		return sb.toString();
	}

	@Test
	public void sectorSelectionStoresTheChosenSectors() throws Exception {
		// Velho is excluded, so the list offers only two sectors. Position 1 is Cozinha, which the
		// test checks before confirming; the second dialog reports the result.
		server.sql("INSERT INTO gw_setoresimpressao (descricao, excluido) VALUES ('Bar', 0), ('Cozinha', 0), ('Velho', 1)");
		App.start();
		type("127.0.0.1");
		List<AlertDialog> dialogs = App.answerDialogs(d -> {
			assertEquals(2, d.getListView().getCount());
			d.getListView().performItemClick(null, 1, 1);
			App.press(d, DialogInterface.BUTTON_POSITIVE);
		}, d -> App.press(d, DialogInterface.BUTTON_POSITIVE));
		tap("btnselesetor");
		// Waits until the second dialog has been answered and closed, so gw_setor is read after
		// the save.
		App.waitFor(() -> dialogs.size() == 2 && !dialogs.get(1).isShowing());
		assertEquals("Configurado para os Setores:\nCozinha", shadowOf(dialogs.get(1)).getMessage().toString());
		assertEquals("Cozinha;", local("SELECT setor FROM gw_setor"));
	}

	@Test
	public void saveConfigurationChecksFieldsSavesAndChecksTheLicence() throws Exception {
		server.sql("INSERT INTO gw_android_lic (qtd, idloja, tipo) VALUES (2, 7, 'GERENCIADOR')");
		App.start();
		tap("btnsalvarconfig");
		// Empty fields are refused one at a time, in this order: IP, tablet number, sector.
		assertEquals("Digite um o número de IP", ShadowToast.getTextOfLatestToast());
		type("127.0.0.1");
		tap("btnsalvarconfig");
		assertEquals("Digite um o número do Gerênciador", ShadowToast.getTextOfLatestToast());
		// Moves the keypad's input to the tablet-number field.
		view("txtnumgerenciador").requestFocus();
		type("3");
		tap("btnsalvarconfig");
		assertEquals("Selecione um Setor", ShadowToast.getTextOfLatestToast());
		SQLiteDatabase db = App.db();
		db.execSQL("INSERT INTO gw_setor VALUES ('Cozinha')");
		db.close();
		tap("btnsalvarconfig");
		// The configuration is stored before the licence answer arrives: tablet 3, the device MAC
		// and an empty setor column. The screen stays on the configuration view.
		App.waitFor(() -> "Número de Licença Inválida!".equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(view("btnsalvarconfig"));
		assertEquals("1,127.0.0.1,123456,3," + main._endmac + ",,Modelo 2,1.4;",
				local("SELECT id, ip_config, senha_mestre, num_tablet, identificacao, setor, modelo, versaobanco FROM gw_configuracao"));
		// After btnlimpar and 4, saving again replaces num_tablet with 4.
		tap("btnlimpar");
		type("4");
		tap("btnsalvarconfig");
		App.waitFor(() -> local("SELECT num_tablet FROM gw_configuracao").equals("4;"));
	}

	private void order(int id, int sequencia, int mesa, String setor, String datahora) throws Exception {
		// Seeds a finished server order; the insert must answer 200.
		assertTrue(server.sql("INSERT INTO gw_mov_mesas (id, idloja, codigo_produto, descricao_produto, obs, sequencia, "
				+ "datahora, mesa, qtd, nome_atendente, local_impressao, complemento, id_master, modulo, entrega_mesa, "
				+ "finalizado) VALUES (" + id + ", 7, 10, 'Pizza', 'sem cebola', " + sequencia + ", '" + datahora + "', "
				+ mesa + ", 2, 'Ana', '" + setor + "', 0, 0, 'MESA', 0, 1)").startsWith("200"));
	}

	/**
	 * Now plus the offset in milliseconds, in the server's datetime layout.
	 */
	private static String now(long offsetMs) {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + offsetMs));
	}

	@Test
	public void orderSyncStoresConfirmsAndPollsAgain() throws Exception {
		// Product 10 has a 15-minute time on the server, which the sync copies into the local
		// tempo column.
		server.sql("INSERT INTO gw_produto (id, codigo, tempo, excluido) VALUES (1, 10, 15, 0)");
		// Only order 101 is for the Cozinha sector, so only it is fetched.
		order(101, 5, 12, "Cozinha", now(-60000));
		order(102, 6, 13, "Bar", now(-60000));
		App.start();
		App.controller.pause().stop().destroy();
		SQLiteDatabase db = App.db();
		db.execSQL("INSERT INTO gw_configuracao VALUES (1, '127.0.0.1', '123456', 1, 'mac', 'Cozinha', 'Modelo 2', '1.4')");
		db.execSQL("INSERT INTO gw_setor VALUES ('Cozinha')");
		// A local undelivered row dated two days back, which must be gone after the first sync
		// since only 101 remains.
		db.execSQL("INSERT INTO gw_mov_mesas (id, idloja, codigo_produto, descricao_produto, expedido, sequencia, datahora, "
				+ "mesa, qtd, nome_atendente, tipo) VALUES (900, 7, 10, 'Antigo', 0, 1, '" + now(-2 * 86400000L) + "', 1, 1, 'Ana', 1)");
		db.close();
		App.start();
		App.waitFor(() -> local("SELECT id FROM gw_mov_mesas").equals("101;"));
		assertEquals("101,Cozinha,15,0,0,MESA,0,12,5,sem cebola;", local("SELECT id, setor, tempo, complemento, id_master, "
				+ "modulo, entrega_mesa, mesa, sequencia, obs FROM gw_mov_mesas"));
		App.waitFor(() -> {
			try {
				// The sync confirms the fetched order by setting gerenciador = 1 on the server.
				return server.sql("SELECT id, gerenciador FROM gw_mov_mesas ORDER BY id").contains("{\"id\": \"101\", \"gerenciador\": \"1\"}");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fetched order also posts notification 1.
		android.app.Notification n = shadowOf(nm).getNotification(1);
		assertNotNull(n);
		assertEquals("Pedido", shadowOf(n).getContentTitle().toString());
		assertEquals("Pedidos Encontrados.", shadowOf(n).getContentText().toString());

		// A new Cozinha order, plus an old local row already delivered, both present before the
		// next poll.
		order(103, 7, 14, "Cozinha", now(0));
		db = App.db();
		db.execSQL("INSERT INTO gw_mov_mesas (id, idloja, codigo_produto, descricao_produto, expedido, sequencia, datahora, "
				+ "mesa, qtd, nome_atendente, tipo) VALUES (901, 7, 10, 'Entregue', 1, 1, '" + now(-2 * 86400000L) + "', 1, 1, 'Ana', 1)");
		db.close();
		tap("btngerenciador");
		assertTrue(App.texts().contains("M: 12"));
		// Ten seconds of looper time trigger the next poll. It fetches 103, removes row 901, and
		// adds table 14 to the open board.
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
		App.waitFor(() -> local("SELECT id FROM gw_mov_mesas ORDER BY id").equals("101;103;"));
		App.waitFor(() -> App.texts().contains("M: 14"));
	}

	@Test
	public void syncWithNoSectorAsksForNoOrdersWithoutFailing() throws Exception {
		order(101, 5, 12, "Cozinha", now(-60000));
		// No sector is given, so the configuration's setor is empty and gw_setor has no rows.
		App.startConfigured("Modelo 2");
		// The sync must end without the connection-failure toast and store no orders.
		App.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNotEquals("Falha de Conexão: Verifique sua Rede", ShadowToast.getTextOfLatestToast());
		assertEquals("", local("SELECT id FROM gw_mov_mesas"));
	}

	@Test
	public void unreachableServerShowsTheConnectionFailure() throws Exception {
		server.close();
		App.start();
		type("127.0.0.1");
		tap("btnselesetor");
		App.waitFor(() -> "Falha de Conexão: Verifique sua Rede".equals(ShadowToast.getTextOfLatestToast()));
	}
}
