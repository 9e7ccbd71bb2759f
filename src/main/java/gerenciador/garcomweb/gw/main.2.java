package gerenciador.garcomweb.gw;

import android.app.Activity;
import android.view.animation.Animation;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static Timer _timer1 = null;
    public static int _posicao2 = 0;
    public static int _posicaoatual = 0;
    public static int _countries_list3 = 0;
    public static int _numtablet = 0;
    public static int _mesa_local = 0;
    public static int _sequencia_local = 0;
    public static String _ip_banco = "";
    public static String _tipopedido = "";
    public static String _modelo = "";
    public static int _contanime = 0;
    ActivityWrapper _activity;
    BA activityBA;
    public HttpClientWrapper _httpclient5 = null;
    public SQL _sql1 = null;
    public EditTextWrapper _txtipsever = null;
    public EditTextWrapper _txtnumgerenciador = null;
    public EditTextWrapper _txtsenhamestre = null;
    public EditTextWrapper _currentedit = null;
    public LabelWrapper _lblnumpedido = null;
    public LabelWrapper _lblnomeop = null;
    public ButtonWrapper _btnentregue = null;
    public ScrollViewWrapper _scvmain = null;
    public ScrollViewWrapper _scvmain2 = null;
    public ScrollViewWrapper _scvmain3 = null;
    public LabelWrapper _lblnomecli = null;
    public ImageViewWrapper _imageanime = null;

    // Plays a different logo animation on each call, cycling through six effects.
    public static String _animacaologo() throws Exception {
        _contanime++;
        mostCurrent._imageanime.setVisible(true);
        mostCurrent._imageanime.setWidth(Common.PerXToCurrent(18.0F, mostCurrent.activityBA));
        mostCurrent._imageanime.setHeight(Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
        mostCurrent._imageanime.setLeft(Common.PerXToCurrent(26.0F, mostCurrent.activityBA));
        mostCurrent._imageanime.setTop(Common.PerYToCurrent(35.0F, mostCurrent.activityBA));
        AnimationWrapper fade = new AnimationWrapper();
        AnimationWrapper rotate = new AnimationWrapper();
        AnimationWrapper rotateCenter = new AnimationWrapper();
        AnimationWrapper scale = new AnimationWrapper();
        AnimationWrapper scaleCenter = new AnimationWrapper();
        AnimationWrapper[] animations = new AnimationWrapper[0];
        int length = animations.length;
        for (int i = 0; i < length; i++) {
            animations[i] = new AnimationWrapper();
        }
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
        double last = animations.length - 1;
        for (int i = 0; i <= last; i++) {
            animations[i].setDuration(3000L);
            animations[i].setRepeatCount(1);
            AnimationWrapper animation = animations[i];
            animation.setRepeatMode(2);
        }
        // Four chained translations; each one starts the next in _animation_animationend.
        mostCurrent._a6.InitializeTranslate(mostCurrent.activityBA, "Animation", 0.0F, 0.0F, Common.DipToCurrent(0),
                Common.DipToCurrent(200));
        mostCurrent._a7.InitializeTranslate(mostCurrent.activityBA, "Animation", Common.DipToCurrent(0),
                Common.DipToCurrent(200), -Common.DipToCurrent(200), Common.DipToCurrent(200));
        mostCurrent._a8.InitializeTranslate(mostCurrent.activityBA, "Animation", -Common.DipToCurrent(200),
                Common.DipToCurrent(200), -Common.DipToCurrent(200), Common.DipToCurrent(0));
        mostCurrent._a9.InitializeTranslate(mostCurrent.activityBA, "Animation", -Common.DipToCurrent(200),
                Common.DipToCurrent(0), Common.DipToCurrent(0), Common.DipToCurrent(0));
        if (_contanime == 6) {
            mostCurrent._imageanime.setTag(mostCurrent._a6.getObject());
        }
        AnimationWrapper[] translations = {mostCurrent._a6, mostCurrent._a7, mostCurrent._a8, mostCurrent._a9};
        double lastTranslation = translations.length - 1;
        for (int i = 0; i <= lastTranslation; i++) {
            translations[i].setDuration(800L);
        }
        if (_contanime == 1) {
            if (Common.Not(fade.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            new AnimationWrapper();
            fade.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 2) {
            if (Common.Not(rotate.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            new AnimationWrapper();
            rotate.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 3) {
            if (Common.Not(rotateCenter.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            new AnimationWrapper();
            rotateCenter.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 4) {
            if (Common.Not(scale.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            new AnimationWrapper();
            scale.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 5) {
            if (Common.Not(scaleCenter.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            new AnimationWrapper();
            scaleCenter.Start(mostCurrent._imageanime.getObject());
        } else if (_contanime == 6) {
            if (Common.Not(mostCurrent._a6.getObjectOrNull() instanceof Animation)) {
                return "";
            }
            new AnimationWrapper();
            mostCurrent._a6.Start(mostCurrent._imageanime.getObject());
        }
        if (_contanime == 6) {
            _contanime = 0;
        }
        return "";
    }

    public static String _animation_animationend() throws Exception {
        if (Common.Sender(mostCurrent.activityBA).equals(mostCurrent._a6.getObject())) {
            mostCurrent._a7.Start(mostCurrent._imageanime.getObject());
        } else if (Common.Sender(mostCurrent.activityBA).equals(mostCurrent._a7.getObject())) {
            mostCurrent._a8.Start(mostCurrent._imageanime.getObject());
        } else if (Common.Sender(mostCurrent.activityBA).equals(mostCurrent._a8.getObject())) {
            mostCurrent._a9.Start(mostCurrent._imageanime.getObject());
        }
        return "";
    }

    public static String _atlizabanco() throws Exception {
        try {
            SQL.CursorWrapper cursor = new SQL.CursorWrapper();
            cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT setor FROM gw_setor"));
            double lastRow = cursor.getRowCount() - 1;
            String filter = "";
            for (int i = 0; i <= lastRow; i++) {
                cursor.setPosition(i);
                String condition = "local_impressao = '" + cursor.GetString("setor").replace("'", "''") + "'";
                filter = filter + (i > 0 ? " OR " : "") + condition;
            }
            _executeremotequery("SELECT gw_mov_mesas.local_impressao, gw_mov_mesas.id, gw_mov_mesas.idloja, gw_mov_mesas.codigo_produto, gw_mov_mesas.descricao_produto, gw_mov_mesas.obs, gw_mov_mesas.expedido, gw_mov_mesas.pronto, gw_mov_mesas.sequencia, gw_mov_mesas.datahora, gw_mov_mesas.mesa, gw_mov_mesas.qtd, gw_mov_mesas.nome_atendente, gw_produto.tempo, gw_mov_mesas.complemento, gw_mov_mesas.id_master, gw_mov_mesas.modulo, gw_mov_mesas.entrega_mesa FROM gw_mov_mesas, gw_produto WHERE gw_produto.excluido = 0 AND gw_mov_mesas.excluido = 0 AND gw_mov_mesas.finalizado = 1 AND gw_mov_mesas.fechada = 0 AND gw_mov_mesas.baixa = 0 AND gw_mov_mesas.expedido = 0 AND gw_mov_mesas.gerenciador = 0 AND ("
                    + filter
                    + ") AND  gw_mov_mesas.codigo_produto = gw_produto.codigo GROUP BY gw_produto.id, gw_mov_mesas.id order by gw_mov_mesas.datahora ASC LIMIT 50",
                    _countries_list3);
            return "";
        } catch (Exception e) {
            processBA.setLastException(e);
            _envialogerro(Common.LastException(mostCurrent.activityBA).getMessage(), "Sub AtlizaBanco", "");
        }
        return "";
    }

    // Sends the delivered/ready flags of local orders to the remote database.
    public static String _atualizabancoremoto() throws Exception {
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
            params[row] = "&id" + BA.NumberToString(number) + "=" + id + "&exp" + BA.NumberToString(number) + "="
                    + expedido + "&pro" + BA.NumberToString(number) + "=" + pronto;
            row++;
            number++;
        }
        String query = "";
        row--;
        double lastParam = row;
        for (; index <= lastParam; index++) {
            query = query + params[index];
        }
        if (rowCount > 0) {
            _editatabela2(query, rowCount);
        }
        return "";
    }

    public static String _atualizatabela() throws Exception {
        _timer1.Initialize(processBA, "Timer1", 10000L);
        _timer1.setEnabled(true);
        return "";
    }

    public static String _atualizatabelabanco() throws Exception {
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

    public static String _bcolors(ButtonWrapper button) throws Exception {
        ColorDrawable normal = new ColorDrawable();
        normal.Initialize(Colors.ARGB(255, 243, 239, 12), 10);
        ColorDrawable pressed = new ColorDrawable();
        pressed.Initialize(Colors.RGB(255, 182, 18), 10);
        StateListDrawable states = new StateListDrawable();
        states.Initialize();
        states.AddState2(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, normal.getObject());
        states.AddState2(new int[]{android.R.attr.state_pressed}, pressed.getObject());
        button.setBackground(states.getObject());
        return "";
    }

    public static String _btncancelarconfig_click() throws Exception {
        _removerformulario();
        mostCurrent._activity.LoadLayout("MenuOpcaoGw", mostCurrent.activityBA);
        _formatamenuopcao();
        return "";
    }

    public static String _btnconfig_click() throws Exception {
        _removerformulario();
        mostCurrent._activity.LoadLayout("teclado", mostCurrent.activityBA);
        mostCurrent._activity.LoadLayout("SenhaMestre", mostCurrent.activityBA);
        _formatateclado();
        _formatalogin1();
        mostCurrent._currentedit = mostCurrent._txtsenhamestre;
        return "";
    }

    public static String _btnentgtdos_click() throws Exception {
        if ((int) Double.parseDouble(_func_qtdprobanco()) > 0) {
            int answer = Common.Msgbox2("Deseja Da Baixar em Todos os Produto?", "GW", "Sim", "", "N\u00e3o",
                    Common.LoadBitmap(File.getDirAssets(), "circle.png").getObject(), mostCurrent.activityBA);
            if (answer == DialogResponse.POSITIVE) {
                Common.ProgressDialogShow(mostCurrent.activityBA, "Banxando produtos...");
                mostCurrent._sql1.BeginTransaction();
                try {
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
        mostCurrent._sql1.BeginTransaction();
        try {
            mostCurrent._sql1.ExecNonQuery("UPDATE gw_mov_mesas SET expedido=1, pronto=1 WHERE mesa = "
                    + BA.NumberToString(_mesa_local) + " and sequencia = " + BA.NumberToString(_sequencia_local));
            mostCurrent._sql1.TransactionSuccessful();
            mostCurrent._scvmain2.RemoveView();
            mostCurrent._scvmain.RemoveView();
            mostCurrent._scvmain3.RemoveView();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow("Erro ao Entregar Produtos", false);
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
        _mesa_local = 0;
        _sequencia_local = 0;
        _posicaoatual = 0;
        return "";
    }

    public static String _btngerenciador_click() throws Exception {
        _posicao2 = 0;
        _removerformulario();
        mostCurrent._activity.LoadLayout("PainelGw", mostCurrent.activityBA);
        mostCurrent._imageanime.setVisible(false);
        if (_modelo.equals("Modelo 1")) {
            _formatacaopainel();
        } else {
            _formatacaopainel2();
        }
        mostCurrent._lblnumpedido.setVisible(false);
        mostCurrent._lblnomeop.setVisible(false);
        mostCurrent._btnentregue.setVisible(false);
        mostCurrent._lblnomecli.setVisible(false);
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
        mostCurrent._currentedit = mostCurrent._currentedit;
        return "";
    }

    public static String _btnoksenha_click() throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT senha_mestre FROM gw_configuracao where id = 1"));
        double lastRow = cursor.getRowCount() - 1;
        String masterPassword = "";
        for (int i = 0; i <= lastRow; i++) {
            cursor.setPosition(i);
            masterPassword = cursor.GetString("senha_mestre");
        }
        if (!mostCurrent._txtsenhamestre.getText().equals("")) {
            if (mostCurrent._txtsenhamestre.getText().equals(masterPassword)) {
                _removerformulario();
                mostCurrent._activity.LoadLayout("teclado", mostCurrent.activityBA);
                mostCurrent._activity.LoadLayout("configGw", mostCurrent.activityBA);
                _fornatatelaconfig();
                _formatateclado();
                mostCurrent._currentedit = mostCurrent._txtipsever;
                _selectsetor();
                _selectmodelo();
                _ip_salvo_banco();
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
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT senha_mestre FROM gw_configuracao where id = 1"));
        double lastRow = cursor.getRowCount() - 1;
        String masterPassword = "";
        for (int i = 0; i <= lastRow; i++) {
            cursor.setPosition(i);
            masterPassword = cursor.GetString("senha_mestre");
        }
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
}
