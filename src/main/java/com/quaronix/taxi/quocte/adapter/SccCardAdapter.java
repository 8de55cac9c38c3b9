/*
 * Shows SCC cards in a ListView, each with its ID, expiry, formatted balance and an optional
 * message. Every time a row is bound, getView also asks the server for that card's current money
 * through getInfoSCCCard. The reply is written back into the same list item, and the list is
 * redrawn only when the amount differs from what was displayed and the returned ID matches the
 * request. Because the redraw binds again with the updated amount, the next reply normally
 * matches, and the refresh stops there.
 */
package com.quaronix.taxi.quocte.adapter;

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
import com.quaronix.taxi.quocte.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import com.quaronix.taxi.quocte.models.SccCardInfo;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import com.quaronix.taxi.quocte.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.BodySCCRequest;
import vn.garraren.taxi.thinhhung.networking.model.InfoSCCResponse;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SccCardAdapter extends BaseAdapter {
    private List<SccCardInfo> listData;
    private LayoutInflater layoutInflater;
    private Context context;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_scc_card, null);
            holder = new ViewHolder();
            holder.flagView = (ImageView) convertView.findViewById(R.id.imageView_flag);
            holder.iDCard = (TextView) convertView.findViewById(R.id.textView_countryName);
            holder.thoiHan = (TextView) convertView.findViewById(R.id.textView_population);
            holder.money = (TextView) convertView.findViewById(R.id.tv_scc_money);
            holder.message = (TextView) convertView.findViewById(R.id.tv_scc_message);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SccCardInfo sccCard = this.listData.get(position);
        holder.iDCard.setText("ID: " + sccCard.getmIdCard());
        Log.e("scc_card","call api lấy giá tiền mới: " + position);
        // Sends one network request per bind, using the amount shown now as the baseline the reply
        // is compared against.
        getInfoSCCCard(sccCard.getBodyRequest(), sccCard.getmMoney(), position);
        holder.thoiHan.setText("Thời hạn: " + sccCard.getmThoiHan());
        // Formats with German digit grouping, so 1500000 becomes 1.500.000, followed directly by
        // VND with no space.
        holder.money.setText(convertMoney(Double.valueOf(sccCard.getmMoney())) + "VND");
        // Only the view's visibility depends on the message; an empty string hides it.
        if(sccCard.getmMessage().equalsIgnoreCase("")){
            holder.message.setVisibility(View.GONE);
        }else{
            holder.message.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Looks up a mipmap resource by name in this app's package; the framework returns 0 when no
     * such resource exists.
     */
    public int getMipmapResIdByName(String resName){
        String pkgName = context.getPackageName();

        int resID = context.getResources().getIdentifier(resName , "mipmap", pkgName);
        Log.i("CustomListView", "Res Name: "+ resName+"==> Res ID = "+ resID);
        return resID ;
    }

    static class ViewHolder {
        ImageView flagView;
        TextView iDCard;
        TextView thoiHan;
        TextView money;
        TextView message;
    }

    /**
     * The reply arrives asynchronously, so pos must still point to the same card in listData when
     * it comes back.
     */
    public void getInfoSCCCard(BodySCCRequest jsonBody, double preMoney, int pos) {
        Gson gson = new Gson();
        gson.toJson(jsonBody);

        ApiDataService mApiService = API.getAPIService();
        mApiService.getInfoSCCCard(MainActivity.mToken, jsonBody).enqueue(new Callback<InfoSCCResponse>() {
            @Override
            public void onResponse(Call<InfoSCCResponse> call, Response<InfoSCCResponse> response) {
                // Only a successful body with status 1 updates the card; a successful body with
                // any other status is ignored without a message.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus() == 1) {
                        //New price
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        // The new amount is stored even when the redraw below is skipped, so a
                        // later bind still shows it.
                        listData.get(pos).setmMoney(response.body().getMoney());
                        // Skipping the redraw when the amount is unchanged stops the bind, request
                        // and redraw cycle from repeating; the ID check ties the reply to the card
                        // that was requested.
                        if(response.body().getMoney() != preMoney && response.body().getId().equals(jsonBody.getIdCode())){
                            notifyDataSetChanged();
                            Log.e("scc_card","lấy lại tiền: " + json);
                        }
                    }
                }else{
                    // A failed HTTP response and a connection failure each show a short toast.
                    Toast.makeText(context, "Không tìm thấy DATA.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<InfoSCCResponse> call, Throwable t) {
                Toast.makeText(context, "Lỗi kết nối!", Toast.LENGTH_SHORT).show();
            }
        });

    }
    public String convertMoney(Double money){
        return NumberFormat.getNumberInstance(Locale.GERMAN).format(money);
    }
}
