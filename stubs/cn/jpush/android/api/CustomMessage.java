// Stand-in for the JPush SDK: an in-app (custom) message as handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
