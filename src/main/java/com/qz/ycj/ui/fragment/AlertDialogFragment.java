/*
 * Wraps an AlertDialog.Builder in a DialogFragment. The caller builds the fragment with a Context
 * and sets the title, message and buttons through the forwarding setters. The framework creates
 * the dialog from the builder in onCreateDialog, so the setters must run before the dialog is
 * shown.
 */
package com.qz.ycj.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * The lint check on fragment constructors is silenced because the only constructor takes a
 * Context.
 */
@SuppressLint("ValidFragment")
public class AlertDialogFragment extends DialogFragment
{
    private AlertDialog.Builder builder;

    public AlertDialogFragment(Context context)
    {
        builder = new AlertDialog.Builder(context);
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
     * Each setter returns the builder, not the fragment, so chained calls go on to the builder
     * itself.
     */
    public AlertDialog.Builder setTitle(String title)
    {
        builder.setTitle(title);
        return builder;
    }

    public AlertDialog.Builder setMessage(String message)
    {
        builder.setMessage(message);
        return builder;
    }

    public AlertDialog.Builder setPositiveButton(String label, DialogInterface.OnClickListener listener)
    {
        builder.setPositiveButton(label, listener);
        return builder;
    }

    public AlertDialog.Builder setNegativeButton(String label, DialogInterface.OnClickListener listener)
    {
        builder.setNegativeButton(label, listener);
        return builder;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return builder.create();
    }
}
