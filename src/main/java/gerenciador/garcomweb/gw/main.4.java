package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

public class main extends Activity implements B4AActivity{

	public static main mostCurrent;
	public static BA processBA;
	public static String _variossetores = "";
	public static int _posicao = 0;
	public static int _posicaoatual = 0;
	public static int _qtdmesa = 0;
	public static int _numform3 = 0;
	public static int _mesa_local = 0;
	public static int _sequencia_local = 0;
	public static int _panelnb = 0;
	public static int _panelheight = 0;
	ActivityWrapper _activity;
	BA activityBA;
	public anywheresoftware.b4a.sql.SQL _sql1;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnomecli;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _checked;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _unchecked;

	/**
	 * Rebuilds the scroll view of pending orders from gw_mov_mesas: one toggle button per order,
	 * three buttons per panel row, oldest first. It always returns an empty string and closes any
	 * progress dialog when done.
	 */
	public static String  _carregamesas() throws Exception{
		anywheresoftware.b4a.sql.SQL.CursorWrapper cusr = null;
		String linhas_maxim = "";
		String top5 = "";
		int j = 0;
		int x = 0;
		int linha = 0;
		String mesa_mesa = "";
		String status_mesa = "";
		anywheresoftware.b4a.objects.PanelWrapper pnlb = null;
		anywheresoftware.b4a.objects.LabelWrapper lblb = null;
		anywheresoftware.b4a.objects.ButtonWrapper btnfinalizar = null;
		anywheresoftware.b4a.objects.ButtonWrapper btnam = null;
		anywheresoftware.b4a.objects.ButtonWrapper btnpedidos = null;
		anywheresoftware.b4a.objects.ButtonWrapper btnexp = null;
		anywheresoftware.b4a.objects.ButtonWrapper btnimprimir = null;
		anywheresoftware.b4a.objects.ButtonWrapper btnexcluir = null;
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
		// Grouping by sequencia and mesa yields one row per order and table pair among rows not
		// yet dispatched (expedido = 0). Sorting by datahora keeps the oldest orders at the top.
		cusr.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT * FROM gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa order by datahora ASC")));
		} catch (Exception e5) {
			// On a query failure the exception is recorded and a toast is shown, but the method
			// goes on to build the screen.
			processBA.setLastException(e5);
			Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!",
		    false);
			}
		// The old scroll view is removed only when the activity's view count still equals the
		// count saved after the last build, that is, when no other view has been added since then.
		if (mostCurrent._activity.getNumberOfViews()==_numform3) {
			mostCurrent._scvmain.RemoveView();
		}
		_panelnb = (int) (0);
		_panelnb = (int) (8);
		_panelheight = (int) (0);
		_panelheight = Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
		// Panel count is rows / 3 + 1, truncated later. For example, 7 rows give 2.333 and top5 =
		// 3.333, so panels 0 to 2 are built. With 6 rows, top5 = 3 and the third panel gets no
		// buttons because the cursor is already used up.
		linhas_maxim = BA.NumberToString((Double.parseDouble(BA.NumberToString(cusr.getRowCount()))/3));
		_qtdmesa = (int) (double)(Double.parseDouble(BA.NumberToString(cusr.getRowCount())));
		top5 = BA.NumberToString(Double.parseDouble(linhas_maxim)+1);
		linha = 0;
		x = (int) (Double.parseDouble(BA.NumberToString(cusr.getRowCount()))-3);
		mostCurrent._scvmain.Initialize(mostCurrent.activityBA,500);
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmain.getObject()), (int) (0), (int) (1), Common.PerXToCurrent((float) (35),mostCurrent.activityBA), Common.PerYToCurrent((float) (98),mostCurrent.activityBA));
		// Saved so the next call can tell whether its own scroll view is still the last view
		// added.
		_numform3 = mostCurrent._activity.getNumberOfViews();
		// With no rows, a grey "Aguardando Pedido..." notice replaces the list and the client name
		// label is hidden. The panel loop still runs once (limit = 0) and adds one empty panel.
		if (Double.parseDouble(BA.NumberToString(cusr.getRowCount()))<=0) {
			anywheresoftware.b4a.objects.LabelWrapper lblaviso = new anywheresoftware.b4a.objects.LabelWrapper();
			lblaviso.Initialize(mostCurrent.activityBA,"lblAviso");mostCurrent._scvmain.getPanel().AddView((android.view.View)(lblaviso.getObject()), Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA), Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA));lblaviso.setText("Aguardando Pedido...");
			lblaviso.setTextSize(Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
			lblaviso.setTypeface(Common.Typeface.DEFAULT_BOLD);
			lblaviso.setTextColor(Common.Colors.Black);
			lblaviso.setTextColor(Common.Colors.ARGB((int) (150),(int) (128),(int) (128),(int) (128)));
			mostCurrent._lblnomecli.setVisible(false);
		}
		// Each panel holds up to three orders, one toggle button per cursor row
		{
			// Every panel uses three consecutive cursor rows. The shared index linha moves forward
			// one row after each of the three button blocks, so panel j shows rows 3j, 3j+1 and
			// 3j+2.
			final int limit7 = (int) (Double.parseDouble(top5)-1);
			for (j = (int) (0) ; j <= limit7; j++) {
				pnlb = new anywheresoftware.b4a.objects.PanelWrapper();
				lblb = new anywheresoftware.b4a.objects.LabelWrapper();
				btnfinalizar = new anywheresoftware.b4a.objects.ButtonWrapper();
				btnam = new anywheresoftware.b4a.objects.ButtonWrapper();
				btnpedidos = new anywheresoftware.b4a.objects.ButtonWrapper();
				btnexp = new anywheresoftware.b4a.objects.ButtonWrapper();
				btnimprimir = new anywheresoftware.b4a.objects.ButtonWrapper();
				btnexcluir = new anywheresoftware.b4a.objects.ButtonWrapper();
				btnm1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
				btnm2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
				btnm3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
				// Panels are stacked vertically: panel j sits at 3dip + j * 20% of the screen
				// height and is exactly one panel height tall.
				pnlb.Initialize(mostCurrent.activityBA,"pnlTest");mostCurrent._scvmain.getPanel().AddView((android.view.View)(pnlb.getObject()), (int) (13),(int) (Common.DipToCurrent((int) (3))+_panelheight*j), Common.PerXToCurrent((float) (97),mostCurrent.activityBA),_panelheight);
				pnlb.setTag(j);
				pnlb.setColor(Common.Colors.ARGB((int) (70),(int) (128),(int) (128),(int) (128)));
				// k is the x offset inside the panel. It starts at 0.5% of the width and moves
				// 10.5% right after each button, which leaves a 0.5% gap next to each 10%-wide
				// button.
				k = (int) (Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA));
				n5per = (int) (Common.PerXToCurrent((float) (10.5),mostCurrent.activityBA));
				m5per = (int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
				conta1 = 0;
				// Panel index for this row. It goes into each button's tag so the tag reads
				// "sequencia,panelIndex".
				_posicao = (int) (j);
				{
					final int limit31 = cusr.getRowCount()-1;
					for (i = linha ; i <= limit31; i++) {
						cusr.setPosition((int) (i));
						mesa = cusr.GetString("mesa");
						seq = cusr.GetString("sequencia");
						conta1 = (int) (conta1+1);

						// conta1 <= 1 means only the first row from linha becomes a button. The
						// later rows in this loop change conta1 but add nothing.
						if (conta1<=1 && conta1<=Double.parseDouble(BA.NumberToString(cusr.getRowCount()))) {
							tip = cusr.GetString("tipo");
							btnm1.Initialize(mostCurrent.activityBA,"MesaPendente");
							pnlb.AddView((android.view.View)(btnm1.getObject()), (int) (k),Common.PerXToCurrent((float) (2),mostCurrent.activityBA), Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA)); /// Button pra todos os cliente de pedido ///
							btnm1.setWidth(Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
							btnm1.setHeight(Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
							btnm1.setTag(seq+","+BA.NumberToString(_posicao));
							btnm1.setTextOff(mesa);
							btnm1.setTextOn(mesa);
							btnm1.setTextSize(m5per);
							StateListDrawable d = new StateListDrawable();
							d.Initialize();
							// tipo selects the image pair for the order type: 1, 2 or 3. For any
							// other value the shared _checked/_unchecked drawables keep the
							// bitmaps loaded for the previous button.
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
							
							// The checked bitmap is shown while the toggle is on and the unchecked
							// one while it is off.
							d.AddState(android.R.attr.state_checked,mostCurrent._checked.getObject());
							d.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
							btnm1.setBackground(d.getObject());
							// The order matching the stored _mesa_local/_sequencia_local gets the
							// checked bitmap as a fixed background. This replaces the state list,
							// so the button looks selected whatever its toggle state.
							if (mesa.equals(BA.NumberToString(_mesa_local)) && seq.equals(BA.NumberToString(_sequencia_local))) {
								btnm1.setBackground(mostCurrent._checked.getObject());
							}
							btnm1.setTypeface(Common.Typeface.DEFAULT_BOLD);
							k = (int) (k+n5per);
						}
					}
				}
				// Moves to the next cursor row so the second button shows the following order.
				linha = linha+1;

				conta2 = 0;
				{
					final int limit64 = cusr.getRowCount()-1;
					for (i = linha ; i <= limit64; i++) {
						cusr.setPosition((int) (i));
						mesa_mesa = cusr.GetString("mesa");
						status_mesa = cusr.GetString("sequencia");
						tip = cusr.GetString("tipo");

						conta2 = (int) (conta2+1);

						// Same single-row rule as the first button, starting one row later.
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
				// Moves to the row for the third button.
				linha = linha+1;

				conta3 = 0;
				{
					final int limit97 = cusr.getRowCount()-1;
					for (i = linha ; i <= limit97; i++) {
						cusr.setPosition((int) (i));
						mesa_mesa = cusr.GetString("mesa");
						status_mesa = cusr.GetString("sequencia");
						tip = cusr.GetString("tipo");

						conta3 = (int) (conta3+1);

						// Third slot. When fewer rows remain, this block and the ones above are
						// skipped and leave a gap.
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
				// After three steps, linha points at the first row for the next panel.
				linha = linha+1;

			}
		}

		// The inner panel is made (top5 + 10) panel heights tall, which leaves scroll room below
		// the last row. For example, 7 rows give 13.33 * h.
		mostCurrent._scvmain.getPanel().setHeight((int) ((Double.parseDouble(top5)+10)*_panelheight));
		// Lets pending layout run before the scroll position is set.
		Common.DoEvents();
		// Restores the saved scroll position. Each step is 15% of the screen height, not the 20%
		// panel height.
		mostCurrent._scvmain.setScrollPosition((int) (_posicaoatual*Common.PerYToCurrent((float) (15),mostCurrent.activityBA)));
		// The title shows the sector and, when there are orders, their count.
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

}
