/*
 * Suspend block of arity two that, when run, gathers the feature-carousel contents that carry a
 * banner image and a copy of the carousel list into a Pair. create builds a fresh instance holding
 * the same four captured values plus the given continuation. invoke chains create into
 * invokeSuspend with Unit, so each invocation runs on its own instance. The input lists are only
 * read, and both results are new ArrayLists.
 */
package app.dashboard.home;

import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.support.ResultSupport;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import z2c.begin.network.models.Carousels;
import z2c.begin.network.models.FeatureCarousel;
import z2c.begin.network.models.FeatureContents;
import z2c.begin.network.models.Images;
import z2c.begin.network.models.TopCategories;

public final class FeaturedBannerCollector extends SuspendLambda implements Function2 {
    public final List<Carousels> carousels;
    public final FeatureCarousel featureCarousel;
    public final List<TopCategories> topCategories;
    public final String sectionTitle;

    public FeaturedBannerCollector(List<TopCategories> topCategories, FeatureCarousel featureCarousel, List<Carousels> carousels, String sectionTitle, Continuation continuation) {
        // The 2 matches the two-argument invoke below.
        super(2, continuation);
        this.topCategories = topCategories;
        this.featureCarousel = featureCarousel;
        this.carousels = carousels;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeaturedBannerCollector(this.topCategories, this.featureCarousel, this.carousels, this.sectionTitle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FeaturedBannerCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the incoming result before any list is built; invoke always passes Unit here.
        ResultSupport.throwOnFailure(obj);

        ArrayList<FeatureContents> images = new ArrayList<>();
        ArrayList<Carousels> carousels = new ArrayList<>();
        ArrayList<TopCategories> categories = new ArrayList<>();
        for (TopCategories topCategory : topCategories) {
            categories.add(topCategory);
        }

        FeatureCarousel featureCarousel = this.featureCarousel;
        // A null carousel, null contents or a null image list is skipped rather than failing,
        // leaving the banner list shorter or empty.
        if (featureCarousel != null) {
            List<FeatureContents> contents = featureCarousel.getContents();
            if (contents != null) {
                for (FeatureContents content : contents) {
                    List<Images> contentImages = content.getImages();
                    if (contentImages != null) {
                        for (Images image : contentImages) {
                            // The type match ignores case, so "Banner" and "BANNER" both count,
                            // and the content is added once for each matching image.
                            if (StringsKt.equals(image.getType(), "banner", true)) {
                                images.add(content);
                            }
                        }
                    }
                }
            }
        }

        // A null carousel list yields an empty second element instead of null.
        List<Carousels> carouselList = this.carousels;
        if (carouselList != null) {
            for (Carousels carouselsData : carouselList) {
                carousels.add(carouselsData);
            }
        }

        // The first element holds the banner contents and the second holds the carousel copy.
        return new Pair<>(images, carousels);
    }
}
