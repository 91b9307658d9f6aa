// Stand-in for androidx.core's TypefaceCompat font-info factory under another name: hands on to the served library.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    private TypefaceFactory() {
    }

    @SuppressWarnings("RestrictedApi")
    public Typeface createTypeface(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
