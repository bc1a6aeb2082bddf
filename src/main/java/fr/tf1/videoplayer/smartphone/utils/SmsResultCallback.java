/*
 * Callback for the outcome of an SMS sent by SmsUtils, one method per send or delivery result.
 */
package fr.tf1.videoplayer.smartphone.utils;

public interface SmsResultCallback {

    void onSent();

    void onDelivered();

    void onNoDelivered();

    void onGenericfailure();

    void onNoService();

    void onNullPDU();

    void onRadioOff();

}
