/*
 * Shows a list of cards, each with its ID, term, money and an optional message, using recycled
 * rows with cached child views. Every time a row is bound, getInfoSCCCard sends an asynchronous
 * request for that card's current money. The callback stores the returned amount on the card and,
 * when it differs from the amount shown and the returned id matches the requested one, calls
 * notifyDataSetChanged. That redraw binds the row again and sends a new request with the updated
 * amount. The next response normally matches it, so the cycle ends there.
 */
package vn.garraren.taxi.thinhhung.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.SccCardInfo;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.BodySCCRequest;
import vn.garraren.taxi.thinhhung.networking.model.InfoSCCResponse;

public class SccCardAdapter extends BaseAdapter {
    private Context context;
    private List<SccCardInfo> listData;
    private LayoutInflater layoutInflater;

    public SccCardAdapter(Context aContext, List<SccCardInfo> listData) {
        this.context = aContext;
        this.listData = listData;
        layoutInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids stay tied to positions and do not follow items when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are inflated only when there is no recycled view; the holder is stored in the tag
        // so the child lookups run once per inflated row.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_scc_card, null);
            holder = new ViewHolder();
            holder.flagView = (ImageView) view.findViewById(R.id.imageView_flag);
            holder.iDCard = (TextView) view.findViewById(R.id.textView_countryName);
            holder.thoiHan = (TextView) view.findViewById(R.id.textView_population);
            holder.money = (TextView) view.findViewById(R.id.tv_scc_money);
            holder.message = (TextView) view.findViewById(R.id.tv_scc_message);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final SccCardInfo sccCard = listData.get(position);
        holder.iDCard.setText("ID: " + sccCard.getmIdCard());


        Log.e("scc_card", "call api lấy giá tiền mới: " + position);
        // The request is asynchronous, so the text set below still shows the stored money; a
        // changed amount appears only after the callback's notifyDataSetChanged binds this row
        // again.
        getInfoSCCCard(sccCard.getBodyRequest(), sccCard.getmMoney(), position);


        holder.thoiHan.setText("Thời hạn: " + sccCard.getmThoiHan());
        // The German number format groups with dots and uses a comma for decimals, and no space
        // goes before the suffix: 1500000.0 shows as "1.500.000VND" and 1234.5 as "1.234,5VND".
        holder.money.setText(convertMoney(sccCard.getmMoney()) + "VND");

        // An empty message hides the row's message view; a null message throws here.
        if (sccCard.getmMessage().equalsIgnoreCase("")) {
            holder.message.setVisibility(View.GONE);
        } else {
            holder.message.setText(sccCard.getmMessage());
            holder.message.setVisibility(View.VISIBLE);
        }

        return view;
    }


    static class ViewHolder {
        ImageView flagView;
        TextView iDCard;
        TextView thoiHan;
        TextView money;
        TextView message;
    }

    public int getMipmapResIdByName(String resName) {

        // The lookup is by name, in the "mipmap" type, inside the app's own package.
        String pkgName = context.getPackageName();
        // Trả về 0 nếu không tìm thấy.
        int resID = context.getResources().getIdentifier(resName, "mipmap", pkgName);
        Log.i("CustomListView", "Res Name: " + resName + "==> Res ID = " + resID);
        return resID;
    }

    /**
     * pos is the index into listData at call time, and the returned money is written back to the
     * card that was at that index then, even if the list has changed since.
     */
    public void getInfoSCCCard(BodySCCRequest jsonBody,double preMoney,final int pos) {
        final SccCardInfo card = listData.get(pos);

        Gson gson = new Gson();
        String json = gson.toJson(jsonBody);

        ApiDataService mApiService = API.getAPIService();
        // The token is read from MainActivity's static field when the call is created.
        Call<InfoSCCResponse> call = mApiService.getInfoSCCCard(MainActivity.mToken, jsonBody);

        // On Android, Retrofit runs these callbacks on the main thread, which is where
        // notifyDataSetChanged and Toast are called.
        call.enqueue(new Callback<InfoSCCResponse>() {
            @Override
            public void onResponse(Call<InfoSCCResponse> call, Response<InfoSCCResponse> response) {
                if (response.isSuccessful()) {
                    // A missing body or a status other than 1 is dropped with no message and
                    // leaves the card unchanged.
                    if (response.body() == null) {
                    } else if (response.body().getStatus() != 1) {
                    } else {

                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());

                        // The money is stored before the comparison, so the card holds the server
                        // value even when no redraw follows.
                        card.setmMoney(response.body().getMoney());
                        // This exact double comparison is what ends the bind-and-fetch cycle:
                        // after a redraw, preMoney is the stored server value, so an unchanged
                        // response returns here.
                        if (response.body().getMoney() == preMoney) {
                            return;
                        } else {
                            // If the id does not match, the new money has already been stored on
                            // the card but only appears at the next redraw.
                            if(response.body().getId().equals(jsonBody.getIdCode())) {
                                notifyDataSetChanged();
                                Log.e("scc_card", "lấy lại tiền: " + json);
                            }
                        }
                    }

                } else {
                    // Shown for any HTTP error status; network failures go to onFailure below.
                    Toast.makeText(context, "Không tìm thấy DATA.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InfoSCCResponse> call, Throwable t) {
                Toast.makeText(context, "Lỗi kết nối!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The Double is unboxed by format, so a null amount throws.
     */
    public String convertMoney(Double money) {
        String float2String = "";
        float2String = NumberFormat.getNumberInstance(Locale.GERMAN).format(money);
        return float2String;
    }
}
