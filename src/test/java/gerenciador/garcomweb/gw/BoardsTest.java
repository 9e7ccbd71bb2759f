/*
 * Tests the two order boards, Modelo 1 and Modelo 2. Each test writes rows straight into the local
 * gw_mov_mesas table in the sync's column layout, opens the board with btngerenciador, and checks
 * what results: visible views, the window title, local rows and toasts. Every test first starts
 * through App.startConfigured with a layout model and the Cozinha sector. It seeds rows only after
 * that start and before the board is opened, then drives the screen with taps and simulated looper
 * time. Small helpers read the visible toggles, find views by tag, and flatten one local column
 * into a semicolon-joined string.
 */
package gerenciador.garcomweb.gw;

import static gerenciador.garcomweb.gw.App.tap;
import static gerenciador.garcomweb.gw.App.texts;
import static gerenciador.garcomweb.gw.App.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The order boards, Modelo 1 and Modelo 2, on orders stored as the sync stores them. */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
	/**
	 * Formats the moment the given number of minutes before now in the datahora layout. Fractions
	 * are kept to the millisecond, so ago(1.5) lies 90000 ms back and ago(1.6) 96000 ms back.
	 */
	private static String ago(double minutes) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - (long) (minutes * 60000)));
	}

	/** A row of the local gw_mov_mesas, in the column order that the sync inserts. */
	private static void item(int id, int codigo, String descricao, String obs, int sequencia, String datahora, int mesa,
			double qtd, int tipo, String tempo, int complemento, int idMaster, String modulo, int entrega) {
		// Opens and closes a connection per row, so each insert is committed before the activity
		// reads the table. The literals fill the columns no test varies, such as 7 and the
		// attendant name and sector. The placeholders take the arguments in their declared order,
		// so any change to the table's column order must be mirrored here.
		SQLiteDatabase db = App.db();
		db.execSQL("INSERT INTO gw_mov_mesas VALUES (?, 7, ?, ?, ?, 0, 0, ?, ?, ?, ?, 'Ana Maria', ?, '0', '0', 'Cozinha', ?, ?, ?, ?, ?)",
				new Object[] {id, codigo, descricao, obs, sequencia, datahora, mesa, qtd, tipo, tempo, complemento, idMaster,
						modulo, entrega});
		db.close();
	}

	/**
	 * Returns the first column of every row, each followed by ';'. For example, two rows holding 1
	 * give "1;1;" and an empty result gives "". A null column appends the text null, because
	 * getString returns null for it.
	 */
	private static String local(String query) {
		SQLiteDatabase db = App.db();
		StringBuilder sb = new StringBuilder();
		try (Cursor c = db.rawQuery(query, null)) {
			while (c.moveToNext()) {
				sb.append(c.getString(0)).append(';');
			}
		}
		db.close();
		return sb.toString();
	}

	/**
	 * Captions of the visible toggle buttons in screen-tree order; on the boards each caption is
	 * an order's table number.
	 */
	private static List<String> toggles() {
		List<String> texts = new ArrayList<>();
		for (ToggleButton b : App.shown(ToggleButton.class)) {
			texts.add(b.getText().toString());
		}
		return texts;
	}

	/**
	 * Returns the first visible view of the type whose tag, as text, equals the given string, or
	 * null if none matches. String.valueOf turns an untagged view's null tag into "null" instead
	 * of throwing.
	 */
	private static <T extends View> T tagged(Class<T> type, String tag) {
		for (T v : App.shown(type)) {
			if (tag.equals(String.valueOf(v.getTag()))) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Returns the visible toggle captioned with that table number, or null once the order has left
	 * the board.
	 */
	private static ToggleButton order(String mesa) {
		for (ToggleButton b : App.shown(ToggleButton.class)) {
			if (b.getText().toString().equals(mesa)) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Five items in four orders. Table 12 holds two items of sequence 5: 2 Pizza with an
	 * observation and 1 Suco. Tables 3, 40 and 9 hold one item each, with sequences 6, 7 and 8 and
	 * ages of 20, 10 and 5 minutes.
	 */
	private static void modelo1Orders() {
		item(1, 10, "Pizza", "sem cebola", 5, ago(30), 12, 2, 1, "15", 0, 0, "MESA", 0);
		item(2, 20, "Suco", "", 5, ago(30), 12, 1, 1, "5", 0, 0, "MESA", 0);
		item(3, 10, "Pizza", "", 6, ago(20), 3, 1, 2, "15", 0, 0, "MESA", 0);
		item(4, 30, "Bolo", "", 7, ago(10), 40, 3, 3, "0", 0, 0, "MESA", 0);
		item(5, 10, "Pizza", "", 8, ago(5), 9, 1, 1, "15", 0, 0, "MESA", 0);
	}

	@Test
	public void modelo1BoardListsOrdersTotalsAndGoesBack() throws Exception {
		main activity = App.startConfigured("Modelo 1", "Cozinha");
		modelo1Orders();
		tap("btngerenciador");
		// One toggle per order, captioned with its table, in the sequence order 5, 6, 7, 8, even
		// though table 12 has two items.
		assertEquals(List.of("12", "3", "40", "9"), toggles());
		List<ToggleButton> buttons = App.shown(ToggleButton.class);
		// Toggles 0 and 2 share a parent while toggle 3 has another, so the toggles are laid out
		// in rows and the first row here ends after three.
		assertEquals(buttons.get(0).getParent(), buttons.get(2).getParent());
		assertNotEquals(buttons.get(0).getParent(), buttons.get(3).getParent());
		assertTrue(buttons.get(0).getBackground() instanceof StateListDrawable);
		// The title counts orders, 4, not items, 5.
		assertTrue(activity.getTitle().toString().endsWith("Existe 4 Pedidos no Momento"));
		List<String> texts = texts();
		// Totals sum each product over all orders and print with three decimals. Pizza is 2 + 1 +
		// 1 = 4 from tables 12, 3 and 9, shown as 4.000, and here it is followed by Bolo 3.000 and
		// Suco 1.000.
		int pizza = texts.indexOf("Pizza");
		assertEquals("4.000", texts.get(pizza + 1));
		assertEquals(List.of("Bolo", "3.000", "Suco", "1.000"), texts.subList(pizza + 2, pizza + 6));
		tap("btnvoltarpainel");
		assertNotNull(view("btngerenciador"));
		assertTrue(toggles().isEmpty());
	}

	@Test
	public void modelo1DetailMarksItemsReadyAndDeliversTheOrder() throws Exception {
		App.startConfigured("Modelo 1", "Cozinha");
		modelo1Orders();
		tap("btngerenciador");
		// Table 3's row was seeded with tipo 2 and shows the prefix B:, while table 12, tipo 1,
		// shows M:.
		order("3").performClick();
		App.idle();
		assertEquals("B:", App.text("lblnomemesa"));
		order("12").performClick();
		App.idle();
		assertEquals("M:", App.text("lblnomemesa"));
		assertEquals("12", App.text("lblnumpedido"));
		assertEquals("Ana Maria", App.text("lblnomeop"));
		assertTrue(view("btnentregue").isShown());
		// The selected order's toggle has a bitmap background instead of the state list it had on
		// the board.
		assertTrue(order("12").getBackground() instanceof BitmapDrawable);
		List<String> texts = texts();
		// The detail lists each item with its observation in parentheses and its quantity as Qtd#
		// with three decimals.
		assertTrue(texts.containsAll(List.of("Pizza", "( sem cebola ) ", "Qtd# 2.000", "Suco", "Qtd# 1.000")));

		// Item buttons carry the tag id,position; the tag "1,0" is row id 1 at position 0.
		// Pressing it stores pronto = 1 for that row and turns its text red, while row 2 keeps its
		// colour.
		tagged(Button.class, "1,0").performClick();
		App.idle();
		assertEquals("1;", local("SELECT pronto FROM gw_mov_mesas WHERE id = 1"));
		assertEquals(android.graphics.Color.RED, tagged(Button.class, "1,0").getCurrentTextColor());
		assertNotEquals(android.graphics.Color.RED, tagged(Button.class, "2,1").getCurrentTextColor());

		// The query keeps only pronto = 1 rows and returns two of them, both expedited. Delivering
		// therefore also set pronto on row 2, which was never marked ready. After delivery, the
		// order leaves the board and the detail views hide.
		tap("btnentregue");
		assertEquals("1;1;", local("SELECT expedido FROM gw_mov_mesas WHERE sequencia = 5 AND mesa = 12 AND pronto = 1"));
		assertEquals("Produtos Entregue!", ShadowToast.getTextOfLatestToast());
		assertFalse(view("lblnumpedido").isShown());
		assertFalse(view("btnentregue").isShown());
		assertEquals(List.of("3", "40", "9"), toggles());
	}

	@Test
	public void boardsWithoutOrdersWait() throws Exception {
		App.startConfigured("Modelo 1", "Cozinha");
		tap("btngerenciador");
		// With no rows the board shows only its waiting text.
		assertTrue(texts().contains("Aguardando Pedido..."));
	}

	/**
	 * Table 12 holds a Pizza with complemento 1 and a Borda recheada whose idMaster is 1, the
	 * Pizza's id, so the Borda is listed under it with a >> prefix. Item 3 is a CARTAO order with
	 * entrega 4 and a 5-minute production time.
	 */
	private static void modelo2Orders() {
		item(1, 10, "Pizza", "sem cebola", 5, ago(30), 12, 2, 1, "15", 1, 0, "MESA", 0);
		item(2, 11, "Borda recheada", "", 5, ago(30), 12, 1, 1, "15", 0, 1, "MESA", 0);
		item(3, 20, "Suco", "", 6, ago(20), 7, 1, 1, "5", 0, 0, "CARTAO", 4);
	}

	@Test
	public void modelo2BoardShowsAColumnPerOrder() throws Exception {
		main activity = App.startConfigured("Modelo 2", "Cozinha");
		String date = ago(30);
		modelo2Orders();
		tap("btngerenciador");
		List<String> texts = texts();
		int first = texts.indexOf("M: 12");
		int second = texts.indexOf("Cartão: 7");
		assertTrue(first >= 0 && second > first);
		// Rebuilds the stored timestamp as dd/MM/yyyy HH:mm:ss. Characters 8-10 hold the day, 5-7
		// the month, 0-4 the year, and from 11 on the time.
		String shown = date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4) + " " + date.substring(11);
		// Each order gets its own column, headed by module and number, then the operator, the date
		// and the sector.
		assertEquals(List.of("M: 12", "Op: Ana Maria", shown, "Setor: Cozinha"), texts.subList(first, first + 4));
		assertTrue(texts.subList(first, second).containsAll(List.of("Pizza", " >> Borda recheada", "Obs.: sem cebola",
				"Q: 2.000", "Tempo Decorrido ", "Média de Produção 15min")));
		// The CARTAO column also shows the delivery table from entrega_mesa, Mesa: 4, and its item
		// sector as S:.
		assertTrue(texts.subList(second, texts.size()).containsAll(List.of("Mesa: 4", "S: Cozinha", "Suco", "Q: 1.000",
				"Média de Produção 5min")));
		// The title reports the orders shown and the total, here 2 of 2.
		assertTrue(activity.getTitle().toString().endsWith("Exibindo 2 Pedidos no Total de 2"));
		// The first Suco label belongs to the second column. Clicking the label's container stores
		// that column's zero-based index, 1, in the static _posicao2.
		View secondItem = null;
		for (TextView label : App.shown(TextView.class)) {
			if (label.getText().toString().equals("Suco") && secondItem == null) {
				secondItem = (View) label.getParent();
			}
		}
		secondItem.performClick();
		assertEquals(1, main._posicao2);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
	public void modelo2BoardHoldsItsLastColumnOnADenseScreen() throws Exception {
		App.startConfigured("Modelo 2", "Cozinha");
		modelo2Orders();
		tap("btngerenciador");
		View column = null;
		for (TextView label : App.shown(TextView.class)) {
			if (label.getText().toString().equals("Cartão: 7")) {
				column = (View) label.getParent().getParent();
			}
		}
		assertTrue(column.getRight() <= ((View) column.getParent()).getWidth());
	}

	@Test
	public void modelo2IdleLogoAnimatesEveryTenSeconds() throws Exception {
		App.startConfigured("Modelo 2", "Cozinha");
		tap("btngerenciador");
		assertTrue(texts().contains("Aguardando Pedido..."));
		View logo = view("imageanime");
		// The logo stays hidden on an empty board until 10 s of looper time pass.
		assertFalse(logo.isShown());
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
		assertTrue(logo.isShown());
		// Five more 10 s steps follow. The shadow records every animation started on the logo, in
		// this fixed order: alpha, two rotations, two scales, four translations.
		for (int i = 2; i <= 6; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
		}
		List<Class<?>> played = new ArrayList<>();
		for (Animation animation : shadowOf(logo).getAnimations()) {
			played.add(animation.getClass());
		}
		assertEquals(List.of(AlphaAnimation.class, RotateAnimation.class, RotateAnimation.class, ScaleAnimation.class,
				ScaleAnimation.class, TranslateAnimation.class, TranslateAnimation.class, TranslateAnimation.class,
				TranslateAnimation.class), played);
	}

	@Test
	public void modelo2DeliversOneOrderOrAll() throws Exception {
		App.startConfigured("Modelo 2", "Cozinha");
		modelo2Orders();
		tap("btngerenciador");
		// Answers are armed before the click because the confirmation opens while the click is
		// still being handled. NEGATIVE cancels, so every expedido stays 0.
		List<AlertDialog> dialogs = App.answerDialogs(d -> App.press(d, DialogInterface.BUTTON_NEGATIVE));
		// Delivery buttons are tagged with the order's sequence, a 0, the table and the sector.
		tagged(Button.class, "5,0,12,Cozinha").performClick();
		App.waitFor(() -> dialogs.size() == 1);
		assertEquals("Confirma a Entrega deste Pedido?", shadowOf(dialogs.get(0)).getMessage().toString());
		assertEquals("0;0;0;", local("SELECT expedido FROM gw_mov_mesas"));
		App.answerDialogs(d -> App.press(d, DialogInterface.BUTTON_POSITIVE));
		tagged(Button.class, "5,0,12,Cozinha").performClick();
		App.idle();
		// Confirming expedites both rows of table 12, ids 1 and 2, and leaves id 3 at 0; the order
		// then leaves the board.
		assertEquals("1;1;0;", local("SELECT expedido FROM gw_mov_mesas ORDER BY id"));
		assertFalse(texts().contains("M: 12"));
		assertTrue(texts().contains("Cartão: 7"));

		// The first answer confirms delivering everything, which expedites the remaining row. The
		// second answers the notice shown when the button is tapped again with nothing left.
		List<AlertDialog> all = App.answerDialogs(d -> App.press(d, DialogInterface.BUTTON_POSITIVE),
				d -> App.press(d, DialogInterface.BUTTON_POSITIVE));
		tap("btnentgtdos");
		assertEquals("Deseja Da Baixar em Todos os Produto?", shadowOf(all.get(0)).getMessage().toString());
		assertEquals("1;1;1;", local("SELECT expedido FROM gw_mov_mesas"));
		assertTrue(texts().contains("Aguardando Pedido..."));
		tap("btnentgtdos");
		App.waitFor(() -> all.size() == 2);
		assertEquals("Não Existe Pedido para Da Baixa", shadowOf(all.get(1)).getMessage().toString());
	}

	@Test
	public void elapsedTimeLabelsTickColourAndBlink() throws Exception {
		App.startConfigured("Modelo 2", "Cozinha");
		// Production times are 1, 2, 0 and 10 minutes, and the item ages are 96, 90, 60 and 30
		// seconds.
		item(1, 10, "Atrasado", "", 1, ago(1.6), 1, 1, 1, "1", 0, 0, "MESA", 0);
		item(2, 10, "Quase", "", 2, ago(1.5), 2, 1, 1, "2", 0, 0, "MESA", 0);
		item(3, 10, "Sem tempo", "", 3, ago(1), 3, 1, 1, "0", 0, 0, "MESA", 0);
		item(4, 10, "No prazo", "", 4, ago(0.5), 4, 1, 1, "10", 0, 0, "MESA", 0);
		tap("btngerenciador");
		// After one tick the labels show elapsed time as hours:minutes:seconds without padding.
		// The 96 s item is past its 1 minute and turns red. The 90 s item of 2 minutes gets the
		// colour argb(200, 255, 104, 31). Zero time and the 30 s item of 10 minutes stay green.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		TextView late = main.mostCurrent._lbl[0].getObject();
		assertTrue(late.getText().toString().matches("0:1:\\d+"));
		assertEquals(android.graphics.Color.RED, late.getCurrentTextColor());
		assertEquals(android.graphics.Color.argb(200, 255, 104, 31), main.mostCurrent._lbl[1].getObject().getCurrentTextColor());
		assertEquals(android.graphics.Color.GREEN, main.mostCurrent._lbl[2].getObject().getCurrentTextColor());
		assertEquals(android.graphics.Color.GREEN, main.mostCurrent._lbl[3].getObject().getCurrentTextColor());
		assertTrue(main.mostCurrent._lbl[3].getObject().getText().toString().matches("0:0:\\d+"));
		// On the next tick the overdue label is blank, so it blinks, while the label that is not
		// yet overdue still shows its time.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals("", main.mostCurrent._lbl[0].getObject().getText().toString());
		assertTrue(main.mostCurrent._lbl[1].getObject().getText().toString().matches("0:1:\\d+"));
	}
}
