/*
 * Shows the user's points balance and daily check-in state, and lets the user check in. onCreate
 * binds the views and calls getData, which sends a GET to the sign-in index endpoint; dataCallback
 * stores the returned score, balance, streak, signed flag, rule and explanation in fields and only
 * then calls initUI to render them. Tapping the check-in button runs toSign, whose callback writes
 * the awarded points and streak into the same fields and opens a success dialog. Confirming that
 * dialog calls getData again, so the page shows the new state.
 */
package com.android.chongdinggo.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.member.SignInData;
import com.android.chongdinggo.model.member.SignInDataCallback;
import com.android.chongdinggo.model.member.SignInRCData;
import com.android.chongdinggo.model.member.SignInRCDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class ScoreSignInActivity extends BaseActivity {
  @BindView(R.id.main_top_back)
  ImageView back;

  @BindView(R.id.main_top_scoredetail)
  TextView main_top_scoredetail;

  @BindView(R.id.sign_in_score)
  TextView sign_in_score;
  @BindView(R.id.signin_date)
  TextView signin_date;
  @BindView(R.id.sign_in_score_add)
  TextView sign_in_score_add;
  @BindView(R.id.sign_in_progress)
  ImageView sign_in_progress;
  @BindView(R.id.sign_in_rightnow)
  ImageView sign_in_rightnow;
  @BindView(R.id.sign_in)
  ImageView sign_in;
  @BindView(R.id.scorein_explain_tv)
  TextView scoreExplain;


  /**
   * The rule dialog, kept in a field so its confirm button can dismiss it.
   */
  AlertDialog dialog;
  AlertDialog successDialog;
  private Activity mcontext;
  private boolean networkConnected;
  /**
   * These fields are filled by the two response callbacks and read by initUI and the dialogs;
   * until the first successful index response they hold their defaults (null, or 0 for signed).
   */
  private String continue_day;
  private int signed;
  private String rule;
  private String explain;
  private String score_left;
  private String score;

  /**
   * Handles the check-in reply: only a message exactly equal to the fixed success text updates
   * score and continue_day and opens the success dialog; any other reply changes nothing and shows
   * no message.
   */
  SignInDataCallback signInCallback = new SignInDataCallback() {

    @Override
    public void onError(Call call, Exception e, int id) {
      ObjectUtils.toast(mcontext, "网络连接出现异常");
    }

    @Override
    public void onResponse(SignInData response, int id) {
      if(response.getMsg().equals("签到成功")) {
        score =response.getData().getScore();
        continue_day = response.getData().getContinue();
        showSuccessDialog();
      }

    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scoresignin);
    mcontext = this;
    ButterKnife.bind(this);
    getData();
  }

  /**
   * Called only from dataCallback, after every field it reads has been set. A signed value of 1
   * means today's check-in is done, so the tomorrow label and the sign_in image show and the
   * check-in button is hidden; any other value shows the check-in button.
   */
  private void initUI() {
    sign_in_score.setText(score_left);
    sign_in_score_add.setText("+"+score+"积分");
    if(signed==1){
      signin_date.setText("明日签到");
      sign_in_rightnow.setVisibility(View.GONE);
      sign_in.setVisibility(View.VISIBLE);
    }else{
      signin_date.setText("今日签到");
      sign_in_rightnow.setVisibility(View.VISIBLE);
      sign_in.setVisibility(View.GONE);
    }
    // The streak string selects one of seven progress images; a value outside "1" to "7" matches
    // no case and leaves the previously shown image in place.
    switch (continue_day){
      case "1":
        sign_in_progress.setImageResource(R.mipmap.sign_progress1);
        break;
      case "2":
        sign_in_progress.setImageResource(R.mipmap.sign_progress2);
        break;
      case "3":
        sign_in_progress.setImageResource(R.mipmap.sign_progress3);
        break;
      case "4":
        sign_in_progress.setImageResource(R.mipmap.sign_progress4);
        break;
      case "5":
        sign_in_progress.setImageResource(R.mipmap.sign_progress5);
        break;
      case "6":
        sign_in_progress.setImageResource(R.mipmap.sign_progress6);
        break;
      case "7":
        sign_in_progress.setImageResource(R.mipmap.sign_progress7);
        break;
    }
    scoreExplain.setText(Html.fromHtml(explain));

  }

  /**
   * All four listed ids share this handler and are told apart by id; the score-detail case opens
   * BaseObject and passes the page title as the "title" extra.
   */
  @OnClick({R.id.main_top_back, R.id.main_top_scoredetail,R.id.signin_rule_ll,R.id.sign_in_rightnow})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.main_top_back:
        finish();
        break;
      case R.id.main_top_scoredetail:
        Intent intent_score = new Intent(mcontext, BaseObject.class);
        intent_score.putExtra("title", "积分明细");
        startActivity(intent_score);
        break;
      case R.id.signin_rule_ll:
        showRuleDialog();
        break;
      case R.id.sign_in_rightnow:
        toSign();
        break;

    }
  }

  /**
   * When offline, only the network error toast is shown and no request is sent, so no callback
   * runs.
   */
  private void toSign(){
    //	网络状态
    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
    String address = "https://www.app.example/api/sign/action";
    MyLog.e("地址", address);
    if (networkConnected) {
      HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
      HttpUtils.get(address, header, null, signInCallback);
    } else {
      ObjectUtils.toast(mcontext, "网络连接出现异常");
    }


  }

  /**
   * Handles the index reply: only code "0" stores the data and redraws; any other code leaves the
   * previous fields and views untouched.
   */
  SignInRCDataCallback dataCallback = new SignInRCDataCallback() {

    @Override
    public void onError(Call call, Exception e, int id) {
      ObjectUtils.toast(mcontext, "网络连接出现异常");
    }

    @Override
    public void onResponse(SignInRCData response, int id) {
      if(response.getCode().equals("0")){
        score =response.getData().getToday_sign_score();
        score_left = response.getData().getTotal_left();
        continue_day =response.getData().getContinue_sign();
        signed = response.getData().getSigned();
        rule = response.getData().getRule();
        explain = response.getData().getExplain();

        initUI();
      }

    }
  };


  /**
   * Uses the same connectivity check as toSign; it runs on create and again after each confirmed
   * check-in.
   */
  private void getData(){
    //	网络状态
    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
    String address = "https://www.app.example/api/sign/index";
    MyLog.e("地址", address);
    if (networkConnected) {
      HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
      HttpUtils.get(address, header, null, dataCallback);
    } else {
      ObjectUtils.toast(mcontext, "网络连接出现异常");
    }

  }

  /**
   * Touching outside does not close the dialog, so the confirm button, which also triggers the
   * refresh, is the way to close it.
   */
  private void showSuccessDialog(){
    successDialog = new AlertDialog.Builder(mcontext).create();
    successDialog.getWindow().setDimAmount((float) 0.5);
    successDialog.setCanceledOnTouchOutside(false);
    successDialog.show();
    View v = ((LayoutInflater) mcontext
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
        R.layout.dialog_sign_success, null);
    TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
    TextView tvTodayScore = (TextView)v.findViewById(R.id.dialog_tv_score_num);
    TextView tvContinueDay = (TextView)v.findViewById(R.id.dialog_tv_sign_day);
    // The prefix "获得 " is three characters long, so the score starts at index 3; for a score of
    // "10" the red span covers indices 3 to 5, exactly the two digits.
    SpannableString spannableString =new SpannableString("获得 "+score+" 积分");
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
    spannableString.setSpan( colorSpan,3, 3+score.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tvTodayScore.setText(spannableString);
    tvContinueDay.setText("已连续签到"+continue_day+"天");

    sure.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        successDialog.dismiss();
        getData();
      }

    });

    // The custom view goes onto the window after show(), because showing the dialog installs its
    // default content, which would otherwise replace this view.
    successDialog.getWindow().setContentView(v);
  }

  private void showRuleDialog(){
    if (rule == null) return; // the rules have not loaded
    LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View v = inflater.inflate(R.layout.dialog_signin_rule, null);
    TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
    TextView content = (TextView) v.findViewById(R.id.dialog_content);
    content.setText(Html.fromHtml(rule));

    // The listener reads the dialog field only when clicked, and by then the assignment below has
    // stored the shown dialog.
    sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog = new AlertDialog.Builder(mcontext)
        .setView(v).setCancelable(true).show();
  }

}
