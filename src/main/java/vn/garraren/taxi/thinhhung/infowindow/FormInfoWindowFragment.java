/*
 * Fills an info-window layout with one car's details (taxi number, average vote, model, driver
 * name, plate, seat count and avatar) and forwards Book and Call taps to an
 * OnInfoWindowEventListener. The car is kept both in a field and as Gson JSON in the arguments,
 * and onCreateView restores it from the arguments when the field is empty. The avatar is loaded
 * asynchronously by Glide into imageViewAvatar, which onCreateView assigns before it calls
 * getImageFromServer.
 */
package vn.garraren.taxi.thinhhung.infowindow;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.networking.model.CarModelResponse;

/**
 * Shows the information of a car in an info window.
 */
@SuppressLint("ValidFragment")
public class FormInfoWindowFragment extends Fragment {

    /**
     * Set by the two-argument constructor or restored in onCreateView, and passed unchanged to
     * each listener call.
     */
    CarModelResponse mInfoCar;
    /**
     * May stay null, and then both button taps do nothing.
     */
    OnInfoWindowEventListener mOnInfoWindowEventListener;
    /**
     * Kept as a field because the Glide target writes to it after onCreateView has returned.
     */
    ImageView imageViewAvatar;

    /**
     * Used when the system recreates the fragment, so both fields start null and onCreateView
     * fills them.
     */
    public FormInfoWindowFragment() {
    }

    /**
     * onCreateView reads mInfoCar, which this constructor sets and keeps in the arguments too, so a
     * fragment the system recreates through the empty constructor reads it back; the listener may
     * still be null.
     */
    public FormInfoWindowFragment(CarModelResponse infoCar, OnInfoWindowEventListener OnInfoWindowEventListener) {
        mInfoCar = infoCar;
        mOnInfoWindowEventListener =  OnInfoWindowEventListener;
        Bundle args = new Bundle();
        // The key "infoCar" must match the one onCreateView reads back.
        args.putString("infoCar", new Gson().toJson(infoCar));
        setArguments(args);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Recreated by the system (rotation, process restore): the car comes from the arguments
        // and the listener is the activity, as when it was first shown.
        if (mInfoCar == null && getArguments() != null) {
            mInfoCar = new Gson().fromJson(getArguments().getString("infoCar"), CarModelResponse.class);
        }
        if (mOnInfoWindowEventListener == null && getActivity() instanceof OnInfoWindowEventListener) {
            mOnInfoWindowEventListener = (OnInfoWindowEventListener) getActivity();
        }
        View view =  inflater.inflate(R.layout.info_window, container, false);

        TextView infoWinTaxiNo = view.findViewById(R.id.InfoWinTaxiNo);
        infoWinTaxiNo.setText(mInfoCar.getTaxiNo());

        TextView carType = (TextView) view.findViewById(R.id.ratingValue);
        // Concatenating with "" turns the value into its string form for setText.
        carType.setText(mInfoCar.getVoteAvg()+"");

        TextView txtCarModel = (TextView) view.findViewById(R.id.carModel);
        String carModel = mInfoCar.getTaxiModel();
        // Model names may carry a prefix separated by "_"; show the part after it
        if (mInfoCar.getTaxiModel().contains("_")) {
            // For example, "4_Vios" shows "Vios", and "a_b_c" shows "b", because only the piece at
            // index 1 is kept.
            carModel = carModel.split("_")[1];
        }
        txtCarModel.setText(carModel);
        TextView driverName = (TextView) view.findViewById(R.id.DriverName);
        driverName.setText(mInfoCar.getName());
        Button infoWinCallDriver =  (Button) view.findViewById(R.id.InfoWinCallDriver);
        Button infoWinBookThisCar = (Button) view.findViewById(R.id.InfoWinBookThisCar);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.InfoWinRating);

        imageViewAvatar = (ImageView) view.findViewById(R.id.img_avatar);

        TextView txtBienso = (TextView) view.findViewById(R.id.txtBienso);
        txtBienso.setText(mInfoCar.getBs());

        TextView txtSocho = (TextView) view.findViewById(R.id.txtSocho);
        // Appends the seat suffix, so 7 shows as "7 Chỗ".
        txtSocho.setText(mInfoCar.getTaxiSeat() + " Chỗ");

        infoWinBookThisCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a fragment whose listener was never set and whose activity does not
                // implement the interface.
                if(mOnInfoWindowEventListener == null) return;
                mOnInfoWindowEventListener.onClickBookThisCar(mInfoCar);
            }
        });
        infoWinCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnInfoWindowEventListener == null) return;
                mOnInfoWindowEventListener.onClickCallDriver(mInfoCar);
            }
        });

        String urlAvatar = mInfoCar.getAvata();
        // The call returns before the image arrives, and the avatar appears later in
        // onResourceReady.
        getImageFromServer(urlAvatar);
        Log.e("infowindow", "URL avatar Image: " + urlAvatar);

        infoWinBookThisCar.setVisibility(View.VISIBLE);

        return view;
    }

    public void getImageFromServer(String imgUrl){
        // The request uses the application context, so it is not tied to this fragment's
        // lifecycle. getActivity must be non-null here, so this works only while the fragment is
        // attached. The result is decoded as a Bitmap into an anonymous Target that acts only in
        // onResourceReady.
        Glide.with(getActivity().getApplicationContext()).asBitmap().load(imgUrl).into(new Target<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is set straight on the view; a failed load leaves whatever image the
                // layout already shows, since onLoadFailed is empty.
                imageViewAvatar.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void getSize(@NonNull SizeReadyCallback cb) {
                // Glide only starts loading once a size is reported
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(@NonNull SizeReadyCallback cb) {

            }

            @Override
            public void setRequest(@Nullable Request request) {

            }

            @Nullable
            @Override
            public Request getRequest() {
                // setRequest stores nothing, so there is never a request to return.
                return null;
            }

            // The lifecycle callbacks are empty, so the target ignores start, stop and destroy.
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        });
    }

}
