package com.galmeria.xocdiamoi20212022.vina.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galmeria.xocdiamoi20212022.vina.R;
import com.galmeria.xocdiamoi20212022.vina.common.Constants;
import com.galmeria.xocdiamoi20212022.vina.common.XocDia2022App;
import com.galmeria.xocdiamoi20212022.vina.mEnum.InternetStatus;
import com.galmeria.xocdiamoi20212022.vina.model.ObjectXocDia;
import com.galmeria.xocdiamoi20212022.vina.service.APIClient;
import com.galmeria.xocdiamoi20212022.vina.service.APIClientListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.img_loa)
    ImageView imgLoa;

    @BindView(R.id.btn_xoc)
    RelativeLayout btnXoc;
    @BindView(R.id.btn_doikq)
    Button btnDoikq;
    private boolean isOpenLoa = true;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    private MediaPlayer mPlayer;
    private Animation shake;
    private int numberShake = 0;

    @BindView(R.id.img_le)
    ImageView imgLe;
    @BindView(R.id.img_chan)
    ImageView imgChan;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.vi1)
    ImageView vi1;
    @BindView(R.id.vi2)
    ImageView vi2;
    @BindView(R.id.vi3)
    ImageView vi3;
    @BindView(R.id.vi4)
    ImageView vi4;
    @BindView(R.id.bg_main)
    RelativeLayout bgMain;
    @BindView(R.id.img_phuonghoang)
    GifImageView phuongHoang;
    private int currentX = 0;
    private int currentY = 0;
    @BindView(R.id.llbatdia)
    RelativeLayout llBatDia;
    private MediaPlayer mPlayerNen;
    @BindView(R.id.bat)
    RelativeLayout bat;
    @BindView(R.id.b1)
    ImageView b1;
    @BindView(R.id.b2)
    ImageView b2;
    @BindView(R.id.b3)
    ImageView b3;
    @BindView(R.id.b4)
    ImageView b4;
    @BindView(R.id.b5)
    ImageView b5;
    @BindView(R.id.b6)
    ImageView b6;
    @BindView(R.id.b7)
    ImageView b7;
    @BindView(R.id.b8)
    ImageView b8;
    @BindView(R.id.b9)
    ImageView b9;
    @BindView(R.id.b10)
    ImageView b10;
    @BindView(R.id.b11)
    ImageView b11;
    private int currentHour = 0;
    private Gson gson;
    private ArrayList<Integer> arrayChan;
    private String[] arrayKey = {"BMD", "DKH", "RKE", "CVD", "TUE", "FDL", "KGT"};
    private String[] arrayKeyOff = {"G", "H", "I", "J", "K", "L", "M", "A", "B", "C", "D", "E", "U", "V", "W", "X", "Y", "Z", "F", "N", "O", "P", "Q", "R", "S", "T"};
    private int position = 0;
    private boolean isChan = false;
    private boolean isOffLine = false;
    private boolean flagInsertCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
        setCodeGame(InternetStatus.ONLINE);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        chimBay();
    }

    private void init() {
        gson = new GsonBuilder().create();
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        initClick();
        mPlayer = MediaPlayer.create(this, R.raw.xoc);
        mPlayerNen = MediaPlayer.create(this, R.raw.nhac_nen);
    }

    private void initClick() {
        btnXoc.setOnClickListener(this);
        btnDoikq.setOnClickListener(this);
        imgLoa.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        bat.setOnClickListener(this);
    }

    private void initRule() {
        arrayChan = new ArrayList<>();
        arrayChan.addAll(XocDia2022App.getInstance().getArrChan());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_doikq:
                if (bat.getVisibility() == View.VISIBLE) {
                    if (numberShake != 0 || llBatDia.getAnimation() != null) {
                        return;
                    }
                    if ((XocDia2022App.getInstance().isMaster() || XocDia2022App.getInstance().isMasterCode()) && XocDia2022App.getInstance().getEndTime() > (System.currentTimeMillis() / 1000)) {
                        isChan = !isChan;
                    }
                    moBat();
                } else {
                    dongBat();
                }
                break;
            case R.id.btn_xoc:
                if (bat.getVisibility() == View.VISIBLE) {
                    if (numberShake != 0 || llBatDia.getAnimation() != null) {
                        return;
                    }
                    moBat();
                } else {
                    dongBat();
                }
                break;

            case R.id.img_loa:
                isOpenLoa = !isOpenLoa;
                checkLoa();
                break;
        }
    }

    private void moBat() {
        btnXoc.setBackgroundResource(R.drawable.btn_xoc);
        displayKq();
    }

    private void startXoc() {
        if (mPlayer != null) {
            mPlayer.start();
        } else {
            mPlayer = MediaPlayer.create(MainActivity.this, R.raw.xoc);
            mPlayer.start();
        }
    }

    private void stopXoc() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void dongBat() {
        loadsDataFromServer();
        setTextCode();
        playAnimation();
        startXoc();
        btnXoc.setBackgroundResource(R.drawable.btn_mo);
        showHiddenVi(View.GONE);
        bat.setVisibility(View.VISIBLE);
    }

    private boolean checkIsChan(int value) {
        if (arrayChan.size() == 0) {
            arrayChan.add(0);
            arrayChan.add(1);
        }
        for (Integer integer : arrayChan) {
            if (value == integer) {
                return true;
            }
        }
        return false;
    }

    private int randomInt(int to) {
        Random rand = new Random();
        return rand.nextInt(to);
    }

    private String insertDotToText(String numberCode) {
        String code = "";
        String[] arrNumber = numberCode.split("");
        List<String> arr = new ArrayList<>((Arrays.asList(arrNumber)));
        arr.removeAll(Arrays.asList("", null));
        for (int i = 0; i < arr.size(); i++) {
            if (i == 2 || i == 5) {
                code = code + arr.get(i) + ".";
            } else {
                code = code + arr.get(i);
            }
        }
        return code;
    }

    private boolean checkExistCodeOffline(String codeGame) {
        for (int i = 0; i < arrayKey.length; i++) {
            if (codeGame.equalsIgnoreCase((arrayKey[i]))) {
                return true;
            }
        }
        return false;
    }

    private void checkChangeCode(InternetStatus internetStatus) {
        if (internetStatus.getKey() == InternetStatus.OFFLINE.getKey()) {
            Calendar calendar = Calendar.getInstance();
            int hourCurrent = calendar.get(Calendar.HOUR_OF_DAY);
            if (hourCurrent != currentHour) {
                currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                XocDia2022App.getInstance().createCode();
                flagInsertCode = false;
            }
        }
    }

    private void setCodeGame(InternetStatus internetStatus) {
        checkChangeCode(internetStatus);
        if (internetStatus.getKey() == InternetStatus.OFFLINE.getKey()) {
            if (!checkExistCodeOffline(XocDia2022App.getInstance().getCodeGame())) {
                int i = randomInt(arrayKey.length);
                XocDia2022App.getInstance().setCodeGame(arrayKey[i]);
                flagInsertCode = false;
            }
            isOffLine = true;
        } else {
            while (checkExistCodeOffline(XocDia2022App.getInstance().getCodeGame())) {
                XocDia2022App.getInstance().createCode();
                flagInsertCode = false;
            }
            isOffLine = false;
        }

        if (internetStatus.getKey() == InternetStatus.OPEN.getKey()) {
            tvCode.setText(XocDia2022App.getInstance().getCodeGame() + InternetStatus.OPEN.getValue());
        } else {
            if (isOffLine) {
                tvCode.setText(XocDia2022App.getInstance().getCodeGame() + getKeyOffLineCheckHack() + InternetStatus.OFFLINE.getValue());
            } else {
                tvCode.setText(XocDia2022App.getInstance().getCodeGame() + InternetStatus.ONLINE.getValue());
            }
        }
    }

    private void setTextCode() {
        tvNumber.setText("");
        ArrayList<Integer> listNhienVitTri = new ArrayList<>();
        String codeNumber = "";
        for (int i = 0; i < 9; i++) {
            int number = randomInt(10);
            listNhienVitTri.add(number);
            codeNumber = codeNumber + String.valueOf(number);
        }
        tvNumber.setText("-" + insertDotToText(codeNumber));
        if ((XocDia2022App.getInstance().isRule() || XocDia2022App.getInstance().isRuleCode()) && XocDia2022App.getInstance().getEndTime() > (System.currentTimeMillis() / 1000)) {
            int total = 0;
            if (XocDia2022App.getInstance().getArrPos().size() > 0) {
                for (int i = 0; i < XocDia2022App.getInstance().getArrPos().size(); i++) {
                    total = total + listNhienVitTri.get(XocDia2022App.getInstance().getArrPos().get(i));
                }
            }
            int value = (total % (XocDia2022App.getInstance().getDivValue()));
            isChan = false;
            if (XocDia2022App.getInstance().getArrChan().size() == 0 || value == XocDia2022App.getInstance().getRandomValue()) {
                if (randomInt(999) % 2 == 0) {
                    isChan = true;
                }
                return;
            }
            for (int i = 0; i < XocDia2022App.getInstance().getArrChan().size(); i++) {
                if (XocDia2022App.getInstance().getArrChan().get(i) == value) {
                    isChan = true;
                    break;
                }
            }
        } else {
            if (isOffLine) {
                ObjectXocDia result = null;
                try {
                    Calendar calendar = Calendar.getInstance();
                    int hourCurrent = calendar.get(Calendar.HOUR_OF_DAY);
                    int dayCurrent = calendar.get(Calendar.DAY_OF_MONTH);
                    int monthCurrent = calendar.get(Calendar.MONTH);
                    String keyHour = "" + ((dayCurrent + monthCurrent + hourCurrent) % (13));
                    result = loadsRuleOff(XocDia2022App.getInstance().getCodeGame(), keyHour);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (result != null) {
                    String[] arrPos = result.getPositions().split(",");
                    int total = 0;
                    for (int i = 0; i < arrPos.length; i++) {
                        total = total + listNhienVitTri.get(Integer.parseInt(arrPos[i]));
                    }
                    int value = (total % (result.getDiv()));
                    isChan = false;
                    String[] arrChan = result.getStrArrChan().split(",");
                    if (arrChan.length == 0 || value == result.getRandomNumber()) {
                        if (randomInt(999) % 2 == 0) {
                            isChan = true;
                        }
                        return;
                    }
                    for (int i = 0; i < arrChan.length; i++) {
                        if (arrChan[i].equalsIgnoreCase(value + "")) {
                            isChan = true;
                            break;
                        }
                    }

                } else {
                    if (randomInt(999) % 2 == 0) {
                        isChan = true;
                    } else {
                        isChan = false;
                    }
                }
            } else {
                if (randomInt(999) % 2 == 0) {
                    isChan = true;
                } else {
                    isChan = false;
                }
            }

        }
    }

    private ObjectXocDia loadsRuleOff(String codeGame, String keyHour) throws JSONException {
        String ruleCode = Constants.RULE_OFF;
        byte[] valueDecoded;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            valueDecoded = Base64.getDecoder().decode(ruleCode.getBytes());
        } else {
            valueDecoded = android.util.Base64.decode(ruleCode.getBytes(), android.util.Base64.DEFAULT);
        }

        String dataCode = new String(valueDecoded);
        JSONObject jsonObject = new JSONObject(dataCode).getJSONObject(codeGame);
        return gson.fromJson(jsonObject.getString(keyHour), ObjectXocDia.class);
    }

    private int randomKetQua() {
        Random rand = new Random();
        return rand.nextInt(6);
    }

    private int random(int to) {
        Random rand = new Random();
        return rand.nextInt(to);
    }

    private void playAnimation() {
        numberShake = 0;
        llBatDia.startAnimation(shake);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (numberShake == 3) {
                    llBatDia.setAnimation(null);
                    numberShake = 0;
                } else {
                    numberShake++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llBatDia.startAnimation(shake);
                        }
                    }, 200);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void displayKq() {
        setPositionBall(isChan);
        displayVi();
        if (isChan) {
            imgChan.setImageResource(R.drawable.chan_win);
            imgLe.setImageResource(R.drawable.le);
        } else {
            imgChan.setImageResource(R.drawable.chan);
            imgLe.setImageResource(R.drawable.le_win);
        }
        bat.setVisibility(View.GONE);
        showHiddenVi(View.VISIBLE);
    }

    private int randomNhien() {
        Random rand = new Random();
        return rand.nextInt(100);
    }

    private int randomNhienVitri() {
        Random rand = new Random();
        return rand.nextInt(6);
    }

    private int layKetQuaChan(boolean isChan) {
        if (isChan) {
            Random rand = new Random();
            int so = rand.nextInt(3);
            int[] arrChan = new int[]{0, 2, 4};
            return arrChan[so];
        } else {
            Random rand = new Random();
            int so = rand.nextInt(2);
            int[] arrLe = new int[]{1, 3};
            return arrLe[so];
        }

    }

    private int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    private void displayVi() {
        if (isChan) {
            veChan();
        } else {
            veLe();
        }
    }

    private void veLe() {
        if (randomNhien() % 2 == 0) {
            randomLe1();
        } else {
            randomLe2();
        }
    }

    private void veChan() {
        if (randomNhienVitri() == 1) {
            int random4VitTri = randomNhien();
            if (random4VitTri >= 90) {
                vi1.setImageResource(R.drawable.vi_1);
                vi2.setImageResource(R.drawable.vi_1);
                vi3.setImageResource(R.drawable.vi_1);
                vi4.setImageResource(R.drawable.vi_1);
            } else {
                if (random4VitTri >= 80 && random4VitTri < 90) {
                    vi1.setImageResource(R.drawable.vi_2);
                    vi2.setImageResource(R.drawable.vi_2);
                    vi3.setImageResource(R.drawable.vi_2);
                    vi4.setImageResource(R.drawable.vi_2);
                } else {
                    random2Vi();
                }
            }
        } else {
            random2Vi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRule();
        checkLoa();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopNhacNen();
    }

    private void chimBay() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        Random random = new Random();
        int width = random.nextInt(widthPixels);
        int height = random.nextInt(heightPixels);
        TranslateAnimation translateAnimation = new TranslateAnimation(currentX - 100, width - 50, currentY - 100, height - 50);
        translateAnimation.setDuration(8000);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.RESTART);
        currentX = width;
        currentY = height;
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chimBay();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        phuongHoang.startAnimation(translateAnimation);
    }

    private void checkLoa() {
        if (isOpenLoa) {
            imgLoa.setImageResource(R.drawable.loa);
            startNhacNen();
        } else {
            stopNhacNen();
            imgLoa.setImageResource(R.drawable.tat_loa);
        }
    }

    private void startNhacNen() {
        if (mPlayerNen == null) {
            mPlayerNen = MediaPlayer.create(this, R.raw.nhac_nen);
        }
        mPlayerNen.start();
        mPlayerNen.setLooping(true);
    }

    private void stopNhacNen() {
        if (mPlayerNen != null) {
            mPlayerNen.stop();
            mPlayerNen.release();
            mPlayerNen = null;
        }
    }

    private void randomLe1() {
        Random rand = new Random();
        int vitri = rand.nextInt(8) + 1;
        if (vitri == 1) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_1);
        } else if (vitri == 2) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 3) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_1);
        } else if (vitri == 4) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 5) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_1);
        } else if (vitri == 6) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 7) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 8) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_1);
        }

    }

    private void random2Vi() {
        Random rand = new Random();
        int vitri = rand.nextInt(6) + 1;
        if (vitri == 1) {
            vi1.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_2);
        } else if (vitri == 2) {
            vi4.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_1);
            vi1.setImageResource(R.drawable.vi_1);
        } else if (vitri == 3) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_2);
        } else if (vitri == 4) {
            vi2.setImageResource(R.drawable.vi_2);
            vi1.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_1);
        } else if (vitri == 5) {
            vi1.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_1);
        } else if (vitri == 6) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_2);
        }
    }

    private void randomLe2() {
        Random rand = new Random();
        int vitri = rand.nextInt(8) + 1;

        if (vitri == 1) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 2) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_1);
        } else if (vitri == 3) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 4) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 5) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_1);
            vi4.setImageResource(R.drawable.vi_1);
        } else if (vitri == 6) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_2);
        } else if (vitri == 7) {
            vi1.setImageResource(R.drawable.vi_1);
            vi2.setImageResource(R.drawable.vi_1);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_1);
        } else if (vitri == 8) {
            vi1.setImageResource(R.drawable.vi_2);
            vi2.setImageResource(R.drawable.vi_2);
            vi3.setImageResource(R.drawable.vi_2);
            vi4.setImageResource(R.drawable.vi_1);
        }
    }


    private void showHiddenVi(int typeHidden) {
        vi1.setVisibility(typeHidden);
        vi2.setVisibility(typeHidden);
        vi3.setVisibility(typeHidden);
        vi4.setVisibility(typeHidden);
    }

    private void loadsDataFromServer() {
        if (!flagInsertCode) {
            insertCode();
        } else {
            getRuleFromServer();
            insertNumberClick();
        }
    }

    private void insertCode() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("app_id", "YOUR_APP_ID");
            jsonBody.put("code", XocDia2022App.getInstance().getCodeGame());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIClient.sharedInstance().postRequest(Constants.INSERT_CODE, jsonBody, new APIClientListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                flagInsertCode = true;
            }

            @Override
            public void onError(JSONObject jsonObject) {
                if ((XocDia2022App.getInstance().isRule() || XocDia2022App.getInstance().isRuleCode() || XocDia2022App.getInstance().isMasterCode() || XocDia2022App.getInstance().isMaster()) &&
                        XocDia2022App.getInstance().getEndTime() > (System.currentTimeMillis() / 1000)) {
                    setCodeGame(InternetStatus.OPEN);
                } else {
                    setCodeGame(InternetStatus.OFFLINE);
                }

            }
        });
    }

    private void insertNumberClick() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("app_id", "YOUR_APP_ID");
            jsonBody.put("code", XocDia2022App.getInstance().getCodeGame());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIClient.sharedInstance().postRequest(Constants.UPDATE_NUMBER, jsonBody, new APIClientListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

            }

            @Override
            public void onError(JSONObject jsonObject) {

            }
        });
    }

    private void getRuleFromServer() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("app_id", "YOUR_APP_ID");
            jsonBody.put("code", XocDia2022App.getInstance().getCodeGame());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIClient.sharedInstance().postRequest(Constants.GET_RULE, jsonBody, new APIClientListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if ((XocDia2022App.getInstance().isRule() || XocDia2022App.getInstance().isRuleCode() || XocDia2022App.getInstance().isMasterCode() || XocDia2022App.getInstance().isMaster()) &&
                        XocDia2022App.getInstance().getEndTime() > (System.currentTimeMillis() / 1000)) {
                    setCodeGame(InternetStatus.OPEN);
                } else {
                    setCodeGame(InternetStatus.ONLINE);
                }
                ObjectXocDia objectXocDia = null;
                try {
                    objectXocDia = gson.fromJson(jsonObject.getString("data"), ObjectXocDia.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                saveDataLocal(objectXocDia);
            }

            @Override
            public void onError(JSONObject jsonObject) {
                if ((XocDia2022App.getInstance().isRule() || XocDia2022App.getInstance().isRuleCode() || XocDia2022App.getInstance().isMasterCode() || XocDia2022App.getInstance().isMaster()) &&
                        XocDia2022App.getInstance().getEndTime() > (System.currentTimeMillis() / 1000)) {
                    setCodeGame(InternetStatus.OPEN);
                } else {
                    setCodeGame(InternetStatus.OFFLINE);
                }

            }
        });
    }

    private ArrayList<Integer> convertStringToArray(String oldArr) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (oldArr.trim().isEmpty()) {
            return arrayList;
        }
        String[] arr = oldArr.split(",");
        if (arr.length > 0) {
            for (int i = 0; i < arr.length; i++) {
                if (!arr[i].trim().equalsIgnoreCase("")) {
                    arrayList.add(Integer.valueOf(arr[i].trim()));
                }
            }
        }
        return arrayList;
    }

    private void saveDataLocal(ObjectXocDia objectXocDia) {
        // The response may carry no usable "data" object
        if (objectXocDia == null) {
            return;
        }
        if (objectXocDia.isOnRule() && objectXocDia.getEndTime() > (System.currentTimeMillis() / 1000)) {
            XocDia2022App.getInstance().setDivValue(objectXocDia.getDiv());
            XocDia2022App.getInstance().setMasterCode(objectXocDia.isOnMasterCode());
            XocDia2022App.getInstance().setRuleCode(objectXocDia.isOnRuleCode());
            XocDia2022App.getInstance().setRandomValue(objectXocDia.getRandomNumber());
            XocDia2022App.getInstance().setArrChan(convertStringToArray(objectXocDia.getStrArrChan()));
            XocDia2022App.getInstance().setArrPos(convertStringToArray(objectXocDia.getPositions()));
            XocDia2022App.getInstance().setRule(objectXocDia.isOnRule());
            XocDia2022App.getInstance().setMaster(objectXocDia.isOnMaster());
            XocDia2022App.getInstance().setEndTime(objectXocDia.getEndTime());

        } else if (objectXocDia.isOnRuleCode() && objectXocDia.getEndTimeC() > (System.currentTimeMillis() / 1000)) {
            XocDia2022App.getInstance().setDivValue(objectXocDia.getDivC());
            XocDia2022App.getInstance().setRandomValue(objectXocDia.getRandomNumberC());
            XocDia2022App.getInstance().setArrChan(convertStringToArray(objectXocDia.getStrArrChanC()));
            XocDia2022App.getInstance().setArrPos(convertStringToArray(objectXocDia.getPositionsC()));
            XocDia2022App.getInstance().setEndTime(objectXocDia.getEndTimeC());
            XocDia2022App.getInstance().setMasterCode(objectXocDia.isOnMasterCode());
            XocDia2022App.getInstance().setRuleCode(objectXocDia.isOnRuleCode());
            XocDia2022App.getInstance().setRule(objectXocDia.isOnRule());
            XocDia2022App.getInstance().setMaster(objectXocDia.isOnMaster());
        } else {
            XocDia2022App.getInstance().setDivValue(objectXocDia.getDiv());
            XocDia2022App.getInstance().setMasterCode(objectXocDia.isOnMasterCode());
            XocDia2022App.getInstance().setRuleCode(objectXocDia.isOnRuleCode());
            XocDia2022App.getInstance().setRandomValue(objectXocDia.getRandomNumber());
            XocDia2022App.getInstance().setArrChan(convertStringToArray(objectXocDia.getStrArrChan()));
            XocDia2022App.getInstance().setArrPos(convertStringToArray(objectXocDia.getPositions()));
            XocDia2022App.getInstance().setRule(objectXocDia.isOnRule());
            XocDia2022App.getInstance().setMaster(objectXocDia.isOnMaster());
            XocDia2022App.getInstance().setEndTime(objectXocDia.getEndTime());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        // Hide the system bars in sticky immersive mode.
        if (hasFocus) {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopXoc();
    }

    private void setPositionBall(boolean isChan) {
        if (position < 11) {
            position++;
        } else {
            position = 1;
            b2.setImageResource(R.drawable.trang);
            b3.setImageResource(R.drawable.trang);
            b4.setImageResource(R.drawable.trang);
            b5.setImageResource(R.drawable.trang);
            b6.setImageResource(R.drawable.trang);
            b7.setImageResource(R.drawable.trang);
            b8.setImageResource(R.drawable.trang);
            b9.setImageResource(R.drawable.trang);
            b10.setImageResource(R.drawable.trang);
            b11.setImageResource(R.drawable.trang);
        }
        switch (position) {
            case 1:
                setColorBall(b1, isChan);
                break;
            case 2:
                setColorBall(b2, isChan);
                break;
            case 3:
                setColorBall(b3, isChan);
                break;
            case 4:
                setColorBall(b4, isChan);
                break;
            case 5:
                setColorBall(b5, isChan);
                break;
            case 6:
                setColorBall(b6, isChan);
                break;
            case 7:
                setColorBall(b7, isChan);
                break;
            case 8:
                setColorBall(b8, isChan);
                break;
            case 9:
                setColorBall(b9, isChan);
                break;
            case 10:
                setColorBall(b10, isChan);
                break;
            case 11:
                setColorBall(b11, isChan);
                break;
            default:
                break;
        }
    }

    private void setColorBall(ImageView img, boolean isChan) {
        if (isChan) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.do1);
        } else {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.xanh);
        }
    }

    private String getKeyOffLineCheckHack() {
        Calendar calendar = Calendar.getInstance();
        int hourCurrent = calendar.get(Calendar.HOUR_OF_DAY);
        int dayCurrent = calendar.get(Calendar.DAY_OF_MONTH);
        int monthCurrent = calendar.get(Calendar.MONTH);
        int keyHour = ((dayCurrent + monthCurrent + hourCurrent) % (26));
        return arrayKeyOff[keyHour];
    }
}
