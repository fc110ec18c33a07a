/*
 * Loads images into an ImageView with Glide from a remote URL (with a placeholder), from a remote
 * URL that may need a Basic Authorization header, or from a local drawable resource. Every request
 * is started with the application context, and into(this) binds it to this view.
 */
package app.core.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.jalnonix.main.R
import com.jalnonix.main.data.EncryptedKeys
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * A null URL leaves the current image as it is. The application context ties the load to the app
 * lifecycle rather than the view's activity.
 */
fun ImageView.loadImage(imgUrl:String?,@DrawableRes error: Int= R.drawable.ic_place_holder_vector){

    imgUrl ?: return@loadImage

    Glide.with(this.context.applicationContext)
            .load(imgUrl)
            .placeholder(error)
            .error(error)
            .into(this)

}

/**
 * A null or empty URL leaves the view as it is. Unlike loadImage, no placeholder or error drawable
 * is set. If isAuth is set, a Basic Authorization header is sent with the request.
 */
fun ImageView.loadImageWithAuth(imgUrl:String?,isAuth:Boolean=false){

    if(imgUrl.isNullOrEmpty())
        return@loadImageWithAuth

    val request = if(isAuth){

        // GlideUrl carries the header with the URL, so it is sent on this one request only; the
        // credentials from EncryptedKeys go through base64Encode before they are put in the
        // header.
        val authUrl = GlideUrl(
            imgUrl, LazyHeaders.Builder()
                .addHeader(
                    "Authorization",
                    "Basic ${base64Encode(EncryptedKeys.getMagentoCredentials())}"
                )
                .build()
        )
        Glide.with(this.context.applicationContext)
            .load(authUrl)


    }else{
        Glide.with(this.context.applicationContext)
            .load(imgUrl)
    }
    // Both branches build a request without starting it; into(this) starts it and replaces any
    // earlier Glide request on this view.
    request.into(this)

}


/**
 * No placeholder or error drawable is set; the resource id goes through Glide the same way a URL
 * does.
 */
fun ImageView.loadResourceImage(@DrawableRes resId: Int){
    Glide.with(this.context.applicationContext)
        .load(resId)
        .into(this)
}
