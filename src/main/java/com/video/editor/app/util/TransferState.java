package com.video.editor.app.util;

/**
 * The send under way (both fields empty when none) and receiveStatus, 1 while receiving.
 */
public class TransferState {
    public static String sendingTarget = "";
    public static String sendingContent = "";
    public static int receiveStatus = 0;
}
