/*
 * Full-screen editor for an exam's mailing address. start serializes the current address and exam
 * id into the Intent and opens this activity for a result. The hosted SelectRegionFragment does
 * the editing, and finish returns the fragment's saved address to the caller as a serialized byte
 * array. The fragment reference is saved and restored across recreation so finish can still reach
 * it.
 */
package com.caltenor.kaoji.module.exam.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

public class InputRegionActivity extends TBaseTitleBarActivity{
	
	private SelectRegionFragment fragment;
	
	public static void start(Fragment from,Data.Address address,int examId){
		Intent intent = new Intent(from.getActivity(), InputRegionActivity.class);
		intent.putExtra("REQUEST_INT_TYPE", examId);
		// MessageNano.toByteArray turns the proto into bytes that fit an Intent extra;
		// SelectRegionFragment parses them back.
		intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(address));
		// Started from the fragment, so the result is delivered back to that fragment under
		// request code 2003.
		from.startActivityForResult(intent, 2003);
		// The slide-up transition is applied to the activity CurrentActivity reports, right after
		// the launch.
		CurrentActivity.getInstance().getActivity().overridePendingTransition(R.anim.up_from_bottom,R.anim.activity_fade_out);
	}

    /**
     * 初始化内容
     */
    @Override
    public void initContent(Bundle savedInstanceState) {
    	setTitle2(R.string.TxtInputAddressTitle);
    	setSwipeBackEnable(false);
    	if(savedInstanceState == null){
        	// After recreation the fragment field is restored from the saved state below.
        	fragment = SelectRegionFragment.newInstance(getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"),getIntent().getIntExtra("REQUEST_INT_TYPE", 0));
        	addFragment(fragment);
        }else{
        	// Reads the instance stored by onSaveInstanceState; it stays null if no fragment was
        	// added at save time.
        	fragment = (SelectRegionFragment) getSupportFragmentManager().getFragment(savedInstanceState, "SELECT_REGION_FRAGMENT");
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment needs a fragment that is attached to the manager, hence the isAdded check.
        if(fragment != null && fragment.isAdded()){
        	getSupportFragmentManager().putFragment(outState, "SELECT_REGION_FRAGMENT", fragment);
        }
    }
    @Override
    public void finish() {
        if(fragment != null){
        	// getAddress returns only an address saved through the server on this screen; without
        	// one no result is set, so the caller sees RESULT_CANCELED.
        	Data.Address address = fragment.getAddress();
        	if(address!= null){
        	Intent intent = new Intent();
    		intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(address));
    		setResult(Activity.RESULT_OK, intent);
        	}
        }
        super.finish();
        // Applied after super.finish so the closing screen slides down.
        overridePendingTransition(R.anim.activity_fade_out,R.anim.down_from_top);
    }
}
