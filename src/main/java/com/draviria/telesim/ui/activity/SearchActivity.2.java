package com.draviria.telesim.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.fragment.SubscriptionFragment2;

import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.Reporter;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.dehl)
    public ImageView homeButton;

    @BindView(R.id.danz)
    public ImageView backButton;
    public int mSource;

    public SubscriptionFragment2 searchFragment1;
    public String mtID;

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b25paused_aspect;
    }

    @Override
    public void setViewText() {

    }
    public boolean misMainOpen;
    private void initView(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reporter.reportThreeInts(8,mSource,1);
                finish();
            }
        });
        if(misMainOpen){
            backButton.setVisibility(View.GONE);
            homeButton.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),1);
        mtID = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        misMainOpen = getIntent().getBooleanExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),false);
        initView();
        searchFragment1 = SubscriptionFragment2.newInstance(mSource,true,true);
        setFragment(searchFragment1,R.id.dahQ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    public static void startActivity(Context mContext,int source){
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),source);
        mContext.startActivity(intent);
    }
    public static void startActivity(Activity mActivity, int source, String tID, int requestCode){
        Intent intent = new Intent(mActivity, SearchActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),tID);
        mActivity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onBackPressed() {
        int ispx = DefaultPrefs.getInt3(App.getSharedContext(),
                EncodedStringTable.encodedD1,  0);
        if(ispx == 0) {
            // the fragment may consume the back press to close its premium dialog
            if(searchFragment1 == null){
                super.onBackPressed();
            }
            else if(!searchFragment1.exitPremiumDialog()){
                finish();
            }
        }else if(ispx == 1){
            super.onBackPressed();
        }
    }

}
