/*
 * Shows the privacy notice and reports acceptance to its caller: the agree button sets RESULT_OK
 * and closes the screen. ButterKnife.bind must run after setContentView so the views exist. The
 * notice gets LinkMovementMethod so links inside its text can be tapped.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;

public class PrivacyActivity extends AppCompatActivity {

    @Bind(R.id.btn_agree)
    Button agree;
    @Bind(R.id.notice)
    TextView notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);

        notice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.btn_agree)
    void submit() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

}
