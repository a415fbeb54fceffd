package com.fenlario.hotels.common.notication;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class HwAlertDialogFragment extends DialogFragment {
	
	public interface OnAcknowledgeListener {
		void onCancelled();
		void onAcknowledged();
	}
	
	/**
	 * Kept only in a field, not in the arguments, so a fragment recreated by the system has a null
	 * listener; onCreate then closes a dialog that had one, and every use checks for null.
	 */
	private HwAlertDialogFragment.OnAcknowledgeListener listener;
	
	public static HwAlertDialogFragment newInstance(int titleResId, String message,
               OnAcknowledgeListener listener) {
        // A null button label selects the single OK-button dialog.
        return newInstance(titleResId, message, null, listener);
    }

	public static HwAlertDialogFragment newInstance(int titleResId, String message, String posButtonLabel,
		 OnAcknowledgeListener listener) {
		HwAlertDialogFragment dialog = new HwAlertDialogFragment();
		Bundle args = new Bundle();
		args.putInt("title", titleResId);
		args.putString("message", message);
		args.putString("button", posButtonLabel);
		args.putBoolean("hasListener", listener != null);
		dialog.setArguments(args);
		dialog.listener = listener;
		return dialog;
	}
	
	private class ButtonClickListener implements DialogInterface.OnClickListener {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	    	dialog.dismiss();
	    	if (listener != null) {
	    		listener.onAcknowledged();
	    	}
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// recreated by the system, the dialog has lost its listener: close it rather than show
		// buttons that reach no one
		if (savedInstanceState != null && getArguments().getBoolean("hasListener")) {
			dismissAllowingStateLoss();
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    int title = getArguments().getInt("title");
	    String message = getArguments().getString("message");
	    String posButtonLabel = getArguments().getString("button");

	    AlertDialog.Builder builder;
	    // The themed Builder constructor and THEME_HOLO_LIGHT need API 11 or later.
	    if (Build.VERSION.SDK_INT > 10)
	    	builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
		else
	    	builder = new AlertDialog.Builder(getActivity());
	    
	    if (posButtonLabel == null){
	          // OK Dialog.
	          return builder.setTitle(title).setMessage(message)
	                  .setNeutralButton("OK", new ButtonClickListener()).create();
	    } 
	    else {
	          // OK/Cancel Dialog
	          return builder.setTitle(title).setMessage(message)
	                  .setPositiveButton(posButtonLabel, new ButtonClickListener())
	                  .setNegativeButton("Cancel", null).create();
	    }
	}
	
	/**
	 * Back press or touching outside cancels, and the listener gets onCancelled instead of
	 * onAcknowledged.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		dialog.dismiss();

		if (listener != null) {
    		listener.onCancelled();
    	}
	}
}
