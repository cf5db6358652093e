/*
 * Starts WhatsApp to share text, one image, text plus an image, or text plus two images, using
 * explicit Intents addressed to the WhatsApp package. One shared instance is kept, and each
 * getInstance call replaces its Activity. Callers should therefore fetch the instance right before
 * sharing. File arguments become FileProvider content URIs from Android N on and file URIs below
 * that. Every shareWhatsApp overload catches a failure to start the app and shows a short toast;
 * shareToWhatsApp does not.
 */
package com.dalnovel.point.widget.dialog.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class WhatsAppShareUtils {
    /**
     * The package name that every shareWhatsApp overload addresses. shareToWhatsApp uses the same
     * value as a literal.
     */
    private String WHATSAPP = "com.whatsapp";

    private Activity mContext;
    /**
     * Single shared instance: the latest context passed is used for later calls, and it must be
     * an Activity or the cast throws.
     */
    private static WhatsAppShareUtils whatsAppShareUtils;

    private WhatsAppShareUtils(Context context) {
        mContext = (Activity) context;
    }

    /**
     * The first call creates the instance. Each later call only swaps the Activity, so a holder of
     * an earlier reference now starts intents from the newest Activity.
     */
    public static WhatsAppShareUtils getInstance(Context context) {
        if (whatsAppShareUtils == null) {
            whatsAppShareUtils = new WhatsAppShareUtils(context);
        } else {
            whatsAppShareUtils.mContext = (Activity) context;
        }
        return whatsAppShareUtils;
    }

    public void shareToWhatsApp(String phone, String message) {
        // Opens a wa.me link. The phone number goes into the path as given, and the message is
        // percent-encoded with Uri.encode, so "hi & bye" becomes hi%20%26%20bye. There is no
        // try/catch, so if the activity cannot be started the exception reaches the caller.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        Uri u = Uri.parse("https://wa.me/" + phone + "/?text=" + Uri.encode(message));
        sendIntent.setData(u);
        sendIntent.setPackage("com.whatsapp");
        mContext.startActivity(sendIntent);
    }

    public void shareWhatsApp(String content) {
        // Null or empty content does nothing at all, not even the toast.
        if (!TextUtils.isEmpty(content)) {
            try {
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, content);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage(WHATSAPP);
                // A failure to start, such as WhatsApp not being installed, is caught and shown as
                // a toast.
                mContext.startActivity(whatsappIntent);
            } catch (Exception e) {
                Toast.makeText(mContext, "Please install WhatsApp first", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void shareWhatsApp(File file) {
        try {
            Uri uri = null;
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the app's package name plus ".fileprovider" and must match
                    // a provider declared for the app. Otherwise getUriForFile throws, and the
                    // catch below reports it with the same toast.
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }

            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            // With a null file the intent carries neither a stream nor a type and is still sent.
            if (file != null) {
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                whatsappIntent.setType("image/*");
            }
            whatsappIntent.setPackage(WHATSAPP);
            mContext.startActivity(whatsappIntent);
        } catch (Exception e) {
            Toast.makeText(mContext, "Install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareWhatsApp(String extraText, File file) {
        try {
            Uri uri = null;
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }

            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            // The text is always attached. The type becomes the combined value when an image is
            // present and text/plain when not.
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, extraText);
            if (file != null) {
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                whatsappIntent.setType("image/*,text/plain");
            } else {
                whatsappIntent.setType("text/plain");
            }
            whatsappIntent.setPackage(WHATSAPP);
            mContext.startActivity(whatsappIntent);
        } catch (Exception e) {
            Toast.makeText(mContext.getApplication(), "Install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareWhatsApp(String extraTextContent, File imageFile, File bgImageFile) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setPackage(WHATSAPP);
        try {
            // Attachments are added only when both files are given. If either is missing, only the
            // text is sent and no type is set.
            if (imageFile != null && bgImageFile != null) {
                whatsappIntent.setType("*/*");
                ArrayList<Uri> uris = new ArrayList<>();
                // As in the other methods, FileProvider content URIs are used from Android N on.
                uris.add(toShareUri(bgImageFile));
                uris.add(toShareUri(imageFile));
                // Grants the receiving app read access to the content URIs in the stream list.
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The list is built background first, then image, and reversed, so the streams go
                // out with the image first and the background second.
                Collections.reverse(uris);
                whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, extraTextContent);
            mContext.startActivity(whatsappIntent);
        } catch (Exception e) {
            Toast.makeText(mContext.getApplication(), "Install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used by the two-image overload. An exception thrown here is caught there and shown as the
     * install toast.
     */
    private Uri toShareUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
