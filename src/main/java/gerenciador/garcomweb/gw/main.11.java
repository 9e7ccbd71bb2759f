package gerenciador.garcomweb.gw;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.AB.ABWifi.ABWifi;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;

	public ScrollViewWrapper _scvmain = null;
	public static ABWifi _mywifi = null;
	public static Timer _timer1 = null;
	public static Timer _timerdesc = null;
	public static Timer _timeratrazo = null;
	public static IntentWrapper _instl = null;
	public static Phone.PhoneWakeState _awake = null;
	public static String _seqpedido = "";
	public static SMTPWrapper _smtp = null;
	public SpinnerWrapper _spinner_modelo = null;
	public static double _versionno = 0;
	public static int _posicao2 = 0;
	public static int _posicaoatual = 0;
	public static int _qtdmesa = 0;
	public static int _numpedido = 0;
	public static String _ip_banco = "";
	public static String _modelo = "";
	public static int _f = 0;
	public static int _qtdpedidoandamento = 0;
	public static int _contagem = 0;
	public static String _logprodutos2() throws Exception{
		SQL.CursorWrapper _cursor2 = null;
		double _u = 0;
		_cursor2 = new SQL.CursorWrapper();
		_cursor2.setObject(mostCurrent._sql1.ExecQuery("SELECT * FROM gw_mov_mesas WHERE pronto = 0 AND expedido = 0 GROUP by sequencia, mesa order by sequencia desc"));
		{
		final double step164 = 1;
		// On an empty cursor the limit is -1 and nothing is logged.
		final double limit164 = (double) (_cursor2.getRowCount()-1);
		_u = (double) (0) ;
		for (;_u <= limit164 ;_u = _u + step164 ) {
			_cursor2.setPosition((int) (_u));
			anywheresoftware.b4a.keywords.Common.Log("Id do Produto: "+_cursor2.GetString("id"));
			anywheresoftware.b4a.keywords.Common.Log("Cod do produto: "+_cursor2.GetString("codigo_produto"));
			anywheresoftware.b4a.keywords.Common.Log("Pronto : "+_cursor2.GetString("pronto"));
			anywheresoftware.b4a.keywords.Common.Log("Sequencia: "+_cursor2.GetString("sequencia"));
			anywheresoftware.b4a.keywords.Common.Log("expedido: "+_cursor2.GetString("expedido"));
			anywheresoftware.b4a.keywords.Common.Log("mesa: "+_cursor2.GetString("mesa"));
			 }
		};
		return "";
	}
	public static String _mesapendente_click() throws Exception{
		LabelWrapper _l = null;
		String[] _partes = null;
		_l = new LabelWrapper();
		// The sender must be a TextView whose text is a number, the order number.
		_l.setObject((android.widget.TextView) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_numpedido = (int)(Double.parseDouble(_l.getText()));
		// The tag holds "sequence,position"
		_seqpedido = BA.ObjectToString(_l.getTag());
		_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_seqpedido);
		_seqpedido = _partes[(int) (0)];
		// A tag of "12,3" gives sequence 12 and position 3. A tag without a comma makes this index
		// fail.
		_posicaoatual = (int)(Double.parseDouble(_partes[(int) (1)]));
		_listaproduto((int)(Double.parseDouble(_seqpedido)),_numpedido);
		mostCurrent._scvmain.RemoveView();
		_carregamesas();
		// Lets the rebuilt list lay out before scrolling. Each position is 15% of the screen
		// height, so position 3 scrolls to 45%.
		anywheresoftware.b4a.keywords.Common.DoEvents();
		mostCurrent._scvmain.setScrollPosition((int) ((_posicaoatual*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA))));
		return "";
	}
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
	public static String _notificacaopedido() throws Exception{
		mostCurrent._n.setIcon("icon");
		mostCurrent._n.SetInfo(processBA,"Pedido","Pedidos Encontrados.","");
		mostCurrent._n.setVibrate(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._n.setSound(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._n.setLight(anywheresoftware.b4a.keywords.Common.True);
		// Using a fixed id of 1 replaces the previous notification instead of stacking a new one.
		mostCurrent._n.Notify((int) (1));
		return "";
	}
	public static String _numtecla_click() throws Exception{
		ButtonWrapper _btn = null;
		_btn = new ButtonWrapper();
		_btn.setObject((android.widget.Button) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		// Each key's tag holds the character it appends to the field being edited.
		mostCurrent._currentedit.setText(BA.ObjectToCharSequence(mostCurrent._currentedit.getText()+BA.ObjectToString(_btn.getTag())));
		return "";
	}
	public static String _pnltest2_click() throws Exception{
		PanelWrapper _btn = null;
		_btn = new PanelWrapper();
		_btn.setObject((android.view.ViewGroup) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_posicao2 = (int) (BA.ObjectToNumber(_btn.getTag()));
		return "";
	}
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
			_ref.Target = _ref.GetField("vg");
			_bmp.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
			_cvs.Initialize2(_bmp.getObject());
			// Native android.graphics.Canvas behind the wrapper
			_canvas2.Target = _cvs;
			_canvas2.Target = _canvas2.GetField("canvas");
			_ref.RunMethod4("draw",new Object[]{_canvas2.Target},new String[]{"android.graphics.Canvas"});
			// The current time in ticks names the file, so each capture gets a new name.
			_sdcardpath = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
			_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sdcardpath+".png",anywheresoftware.b4a.keywords.Common.False);
			_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
			_out.Close();
			{
			final int step21 = 1;
			final int limit21 = (int) (10);
			_i = (int) (1) ;
			// This yields to the message loop ten times after the write.
			for (;_i <= limit21 ;_i = _i + step21 ) {
				anywheresoftware.b4a.keywords.Common.DoEvents();
			}
		};
			return _sdcardpath+".png";
		} 
       catch (Exception e23) {
			processBA.setLastException(e23);
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
		};
		// On any failure the error is logged and an empty name is returned.
		return "";
	}
	public static String _removerformulario() throws Exception{
		int _f1 = 0;
		{
		final int limit2 = 0;
		_f1 = (int) (mostCurrent._activity.getNumberOfViews()-1) ;
		// Views are removed from the last index down, so the indices still to be removed stay
		// valid.
		for (;_f1 >= limit2 ;_f1 = _f1 - 1 ) {
			mostCurrent._activity.RemoveViewAt(_f1);
		}
};
		return "";
	}
	public static String _responsesub_streamfinish(boolean _success,int _taskid) throws Exception{
		double _versao = 0;
		File.TextReaderWrapper _tr = null;
		_tr = new File.TextReaderWrapper();
		// versao.txt must start with a numeric line, or the parse throws.
		_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"versao.txt").getObject());
		_versao = Double.parseDouble(_tr.ReadLine());
		// Only a strictly newer version starts the download. An equal or older one does nothing.
		if (_versionno!=_versao && _versionno<_versao) { 
			anywheresoftware.b4a.keywords.Common.Msgbox("Uma nova Versão: "+BA.NumberToString(_versao)+" Precisa Ser Instalada Click OK para Continuar","GW",mostCurrent.activityBA);
			anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Baixando Versão "+BA.NumberToString(_versao)+"...");
			_baixarapk();
			 };
		_tr.Close();
		return "";
	}
	public static String _responsesub2_streamfinish(boolean _success,int _taskid) throws Exception{
		_installpackage();
		// The activity closes right after the install is started.
		mostCurrent._activity.Finish();
		return "";
	}
	public static String _selectmodelo() throws Exception{
		if ((mostCurrent._modelo).equals("") == false) { 
			// The saved model is added first so the spinner selects it. With no saved model,
			// "Modelo 2" comes first.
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
	public static String _selectsetor() throws Exception{
		_ip_salvo_banco();
		if ((mostCurrent._ip_banco).equals("") == false) { 
			 };
		return "";
	}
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
		_contagem = (int) (_contagem+1);
		_cursor = new SQL.CursorWrapper();
		// This array fixes the label slot order for the whole method; slot _x is the x-th order
		// shown, so _qtdpedidoandamento must never exceed its length of 52.
		mostCurrent._lbl = new LabelWrapper[]{mostCurrent._lbl_0,mostCurrent._lbl_1,mostCurrent._lbl_2,mostCurrent._lbl_3,mostCurrent._lbl_4,mostCurrent._lbl_5,mostCurrent._lbl_6,mostCurrent._lbl_7,mostCurrent._lbl_8,mostCurrent._lbl_9,mostCurrent._lbl_10,mostCurrent._lbl_11,mostCurrent._lbl_12,mostCurrent._lbl_13,mostCurrent._lbl_14,mostCurrent._lbl_15,mostCurrent._lbl_16,mostCurrent._lbl_17,mostCurrent._lbl_18,mostCurrent._lbl_19,mostCurrent._lbl_20,mostCurrent._lbl_21,mostCurrent._lbl_22,mostCurrent._lbl_23,mostCurrent._lbl_24,mostCurrent._lbl_25,mostCurrent._lbl_26,mostCurrent._lbl_27,mostCurrent._lbl_27,mostCurrent._lbl_29,mostCurrent._lbl_30,mostCurrent._lbl_31,mostCurrent._lbl_32,mostCurrent._lbl_33,mostCurrent._lbl_34,mostCurrent._lbl_34,mostCurrent._lbl_35,mostCurrent._lbl_36,mostCurrent._lbl_37,mostCurrent._lbl_38,mostCurrent._lbl_39,mostCurrent._lbl_40,mostCurrent._lbl_41,mostCurrent._lbl_42,mostCurrent._lbl_43,mostCurrent._lbl_44,mostCurrent._lbl_45,mostCurrent._lbl_46,mostCurrent._lbl_47,mostCurrent._lbl_48,mostCurrent._lbl_49,mostCurrent._lbl_50};
		_f = (int) (_f+1);
		// Remove the labels added by the previous run
		if (_f>1) { 
			{
			final int limit32 = 0;
			for (_u = _qtdpedidoandamento-1; _u >= limit32 ; _u = _u - 1) {
				mostCurrent._lbl[_u].RemoveView();
			}
};
			 };
		try {
			// Only orders not yet dispatched are listed, oldest first, capped at _qtdmesa rows.
			_cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT DataHora, mesa, sequencia, setor FROM gw_mov_mesas WHERE expedido = 0 GROUP by sequencia, mesa, setor order by datahora ASC LIMIT "+BA.NumberToString(_qtdmesa)));
			 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!",anywheresoftware.b4a.keywords.Common.False);
		};
		// From here on, this count is what the next run removes.
		_qtdpedidoandamento = _cursor.getRowCount();
		_x = (int) (0);
		_i2 = _qtdpedidoandamento;
		{
		final int limit42 = 1;
		// The outer loop runs twice, but _x has already reached the row count after the first
		// pass, so the second pass starts past the last row.
		for (_u = 0; _u <= limit42 ; _u = _u + 1) {
			_cont2 = (int) (0);
			// Every label sits at 83% of the screen height. The first starts at 17.5% of the width
			// and each next one moves right by 24.5%, with labels 10% wide.
			_topo = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),mostCurrent.activityBA);
			_valorx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA);
			{
			final double limit51 = (double) (_cursor.getRowCount()-1);
			for (_i = _x; _i <= limit51 ; _i = _i + 1) {
				_cursor.setPosition(_i);
				_datahora = _cursor.GetString("datahora");
				_setor = _cursor.GetString("setor");
				// DataHora is read as a date in its first 10 characters and a time from index 11
				// on, for example "2020-01-31 14:05:00".
				_data = _datahora.substring((int) (0),(int) (10));
				_hora = _datahora.substring((int) (11));
				anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
				_data = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_data));
				// The date is re-rendered as dd/MM/yyyy so it parses under the same format as
				// _dthoje below. This leaves the global date format at dd/MM/yyyy.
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
						// With LIMIT 1 the loop below takes at most one row. If no row matches,
						// _tempo keeps the value from the previous order.
						_cursor2.setObject(mostCurrent._sql1.ExecQuery2("SELECT tempo FROM gw_mov_mesas WHERE mesa = ? AND sequencia = ? AND setor = ?  ORDER BY tempo DESC LIMIT 1",new String[]{String.valueOf(_mesa),String.valueOf(_seq),String.valueOf(_setor)}));
						 } 
       catch (Exception e73) {
						processBA.setLastException(e73);
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Consultar Produtos Tente Novamente!",anywheresoftware.b4a.keywords.Common.False);
					};
					{
					final double limit75 = (double) (_cursor2.getRowCount()-1);
					for (_u = 0; _u <= limit75 ; _u = _u + 1 ) {
						_cursor2.setPosition(_u);
						_tempo = _cursor2.GetString("tempo");
						 }
					};
					_date1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_data);
					_date2 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dthoje);
					_tempo1 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hora);
					_tempo2 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_horaatual);
					// Elapsed seconds since the order was placed
					_datediff = (int) (anywheresoftware.b4a.keywords.Common.Round((_date2-_date1+_tempo2-_tempo1)/(double)1000));
					// For 3930 s this gives minute 5, hour 1 and seconds 30, shown as "1:5:30".
					// Fields are not zero-padded.
					_minute = (int) (anywheresoftware.b4a.keywords.Common.Floor(_datediff/(double)60)%60.0);
					_hour = (int) (anywheresoftware.b4a.keywords.Common.Floor(_datediff/(double)3600));
					// Whole days are split off so the hour wraps at 24. The days value is not
					// shown.
					_days = (int) (anywheresoftware.b4a.keywords.Common.Floor(_hour/(double)24));
					_hour = (int) (_hour%24);
					_seconds = (int) (_datediff%60);
					_df = BA.NumberToString(_hour)+":"+BA.NumberToString(_minute)+":"+BA.NumberToString(_seconds);
					// tempo is the preparation time in minutes; tam is the deadline, tamalerta is 90% of it
					if ((double)(Double.parseDouble(_tempo))>0) { 
						_hrfinal = "00:"+_tempo+":00";
						anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
						// Each TimeParse result carries today's date, so subtracting midnight
						// leaves only the added preparation offset. An order at 14:00:00 with
						// tempo 20 gets a deadline of 14:20:00 today.
						_tam = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hora)+anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hrfinal)-anywheresoftware.b4a.keywords.Common.DateTime.TimeParse("00:00:00"));
						anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
						anywheresoftware.b4a.keywords.Common.DateTime.Time(_tam);
						_timenow = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_horaatual);
						anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
						anywheresoftware.b4a.keywords.Common.DateTime.Time(_tam);
						anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
						anywheresoftware.b4a.keywords.Common.DateTime.Time(_timenow);
						// The alert threshold is cut down to whole minutes: tempo 20 gives 18, and
						// tempo 15 gives 13.
						_hralerta = "00:"+BA.NumberToString((int) (Double.parseDouble(_tempo)*90.0/100.0))+":00";
						_tamalerta = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hora)+anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hralerta)-anywheresoftware.b4a.keywords.Common.DateTime.TimeParse("00:00:00"));
						anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
						anywheresoftware.b4a.keywords.Common.DateTime.Time(_tamalerta);
					};
					// The label is created fresh each run and is taken out again at the start of
					// the next run.
					mostCurrent._lbl[_x].Initialize(mostCurrent.activityBA,"lbl");
					mostCurrent._scvmainpinel.getPanel().AddView((android.view.View)(mostCurrent._lbl[_x].getObject()),_valorx,_topo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
					// Late orders blink on alternate runs
					if (_timenow>_tam) { 
						if ((double)(Double.parseDouble(_tempo))>0) { 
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
					if ((double)(Double.parseDouble(_tempo))>0) { 
						// With a preparation time, labels are orange between the alert time and
						// the deadline, green before the alert time, and red at or after the
						// deadline. Without a preparation time they are always green.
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
					_valorx = (int) (_valorx+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.5),mostCurrent.activityBA));
					_x = (int) (_x+1);
				};
			}
};
			 }
};
		return "";
	}
}
