package com.qz.ycj.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The non-default constructor cannot be rebuilt by the system. After recreation the builder would
 * be null.
 */
@SuppressLint("ValidFragment")
public class AlertDialogFragment extends DialogFragment
{
    private android.support.v7.a.t builder;

    /**
     * The dialog builder is created here and is shared by every setter below.
     */
    public AlertDialogFragment(Context context)
    {
        builder = new android.support.v7.a.t(context);
    }

    public static AlertDialogFragment newInstance(Context context)
    {
        AlertDialogFragment fragment = new AlertDialogFragment(context);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each setter returns the builder itself, not this fragment, so chained calls continue on the
     * builder.
     */
    public android.support.v7.a.t setTitle(String title)
    {
        builder.a(title);
        return builder;
    }

    public android.support.v7.a.t setMessage(String message)
    {
        builder.b(message);
        return builder;
    }

    public android.support.v7.a.t setPositiveButton(String label, DialogInterface.OnClickListener listener)
    {
        builder.a(label, listener);
        return builder;
    }

    public android.support.v7.a.t setNegativeButton(String label, DialogInterface.OnClickListener listener)
    {
        builder.b(label, listener);
        return builder;
    }

    /**
     * The dialog is built from whatever was set before show. Setters called later have no effect.
     */
    @Override public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return builder.b();
    }
}
