/*
 * Shows short toast messages with a custom inflated layout through one lazily created shared
 * instance; a static toast reference lets each new message replace the one still on screen.
 */
package velvifen.com.tagslayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class Utili {

    static Utili mInstance;
    static Toast toast;


    public static Utili getInstance(){
        if(mInstance==null) mInstance=new Utili();
        return mInstance;
    }

    public void showToastMessage(Context context,String msg)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.custom_toast, null);
        TextView textMessage = (TextView) layout.findViewById(R.id.textView_toast_message);
        textMessage.setText(msg);

        // Cancelling the previous toast makes rapid messages replace each other instead of
        // queueing behind it.
        if (toast != null) toast.cancel();

        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
