/*
 * Supplies a list of SoftwareLicense entries by reading them from Android string resources through
 * the injected Resources. getItems reads 23 entries, each made from a title, a text, an author
 * list and a link string, and adds them in a fixed order. It returns the whole list wrapped in a
 * Maybe. All lookups happen synchronously inside getItems, not when the Maybe is subscribed.
 * Nothing is cached, so every call repeats the 93 lookups and builds a new list.
 */
package app.content;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import licenses.R;

import model.SoftwareLicense;

import licenses.LicensesInputLocator;

import kotlin.collections.CollectionsKt;

import io.reactivex.Maybe;

/**
 * Implementation of the [OpenSourceContentProvider] that loads license entries from string resources.
 */
public final class ResourceContentProvider implements LicensesInputLocator {
    /**
     * Sole source of every string read in getItems. It is set once in the constructor and never
     * replaced, so the strings follow whatever configuration, for example locale, this Resources
     * object carries at the moment getItems runs.
     */
    private final Resources resources;

    /**
     * The returned Maybe always succeeds with the full list and never completes empty. Any failure
     * while reading resources reaches the caller as an exception at the call site, not through the
     * Maybe's error channel, so callers must handle it there.
     */
    @Override
    public Maybe getItems() {
        // Entries are accumulated in the order the add calls run, which is the order consumers of
        // the list see; to move an entry, move its whole block. The list is declared without an
        // element type, so only the add calls below keep it to SoftwareLicense.
        List items = new ArrayList<Object>();
        // Entry 1. Every entry repeats the same pattern: read the title, the text, the author list
        // and the link, and pass them to SoftwareLicense in exactly that order. All four are
        // strings or string lists, so swapping two arguments still compiles but shows the wrong
        // text.
        String title1 = this.resources.getString(R.string.LandYourCatsLicenseTitle);
        // getString already throws Resources.NotFoundException for an unknown ID, so this check
        // only guards against a null value. Either failure stops the whole call, and no partial
        // list escapes.
        Intrinsics.checkNotNullExpressionValue(title1, "getString(...)");
        // getString returns plain text, so any styling markup in a license text resource is
        // dropped; only getText would keep it.
        String text1 = this.resources.getString(R.string.LandYourCatsLicenseText);
        Intrinsics.checkNotNullExpressionValue(text1, "getString(...)");
        // Unlike the title, text and link, the author string goes to CollectionsKt.listOf without
        // a checkNotNullExpressionValue call.
        List authorsList1 = CollectionsKt.listOf(this.resources.getString(R.string.LandYourCatsAuthors));
        // Links are read as plain strings, and nothing here checks their format before they go
        // into the entry.
        String link1 = this.resources.getString(R.string.LandYourCatsLink);
        Intrinsics.checkNotNullExpressionValue(link1, "getString(...)");
        // After this add the list holds 1 entry; each later add appends one more, ending at 23.
        items.add(new SoftwareLicense(title1, text1, authorsList1, link1));
        String title2 = this.resources.getString(R.string.OkHttpLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
        String text2 = this.resources.getString(R.string.OkHttpLicenseText);
        Intrinsics.checkNotNullExpressionValue(text2, "getString(...)");
        // Entry 2 builds its author list from the same resource ID as entry 1, so editing that one
        // string changes both entries.
        List authorsList2 = CollectionsKt.listOf(this.resources.getString(R.string.LandYourCatsAuthors));
        String link2 = this.resources.getString(R.string.OkHttpLink);
        Intrinsics.checkNotNullExpressionValue(link2, "getString(...)");
        items.add(new SoftwareLicense(title2, text2, authorsList2, link2));
        String title3 = this.resources.getString(R.string.AndroidOptimizedBarcodeLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
        String text3 = this.resources.getString(R.string.AndroidOptimizedBarcodeLicenseText);
        Intrinsics.checkNotNullExpressionValue(text3, "getString(...)");
        // Entries 8 and 20 reuse entry 3's author resource. Each time, a new lookup runs and a new
        // one-element list is built rather than one list being shared.
        List authorsList3 = CollectionsKt.listOf(this.resources.getString(R.string.AndroidOptimizedBarcodeAuthors));
        String link3 = this.resources.getString(R.string.AndroidOptimizedBarcodeLink);
        Intrinsics.checkNotNullExpressionValue(link3, "getString(...)");
        items.add(new SoftwareLicense(title3, text3, authorsList3, link3));
        String title4 = this.resources.getString(R.string.DagerLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title4, "getString(...)");
        String text4 = this.resources.getString(R.string.DagerLicenseText);
        Intrinsics.checkNotNullExpressionValue(text4, "getString(...)");
        // R.string.DaggerAuthors supplies the author for 16 of the 23 entries (4, 5, 6, 9 through
        // 19, 22 and 23), so changing that string changes all of them at once.
        List authorsList4 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link4 = this.resources.getString(R.string.DagerLink);
        Intrinsics.checkNotNullExpressionValue(link4, "getString(...)");
        items.add(new SoftwareLicense(title4, text4, authorsList4, link4));
        String title5 = this.resources.getString(R.string.ButterKnifeLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title5, "getString(...)");
        String text5 = this.resources.getString(R.string.ButterKnifeLicenseText);
        Intrinsics.checkNotNullExpressionValue(text5, "getString(...)");
        List authorsList5 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link5 = this.resources.getString(R.string.ButterKnifeLink);
        Intrinsics.checkNotNullExpressionValue(link5, "getString(...)");
        items.add(new SoftwareLicense(title5, text5, authorsList5, link5));
        String title6 = this.resources.getString(R.string.RxJavaLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title6, "getString(...)");
        String text6 = this.resources.getString(R.string.RxJavaLicenseText);
        Intrinsics.checkNotNullExpressionValue(text6, "getString(...)");
        List authorsList6 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link6 = this.resources.getString(R.string.RxJavaLink);
        Intrinsics.checkNotNullExpressionValue(link6, "getString(...)");
        items.add(new SoftwareLicense(title6, text6, authorsList6, link6));
        String title7 = this.resources.getString(R.string.BarcodeDetectorLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title7, "getString(...)");
        String text7 = this.resources.getString(R.string.BarcodeDetectorLicenseText);
        Intrinsics.checkNotNullExpressionValue(text7, "getString(...)");
        // Entry 7's author resource is read again as the first of entry 21's two authors.
        List authorsList7 = CollectionsKt.listOf(this.resources.getString(R.string.BarcodeDetectorAuthors));
        String link7 = this.resources.getString(R.string.BarcodeDetectorLink);
        Intrinsics.checkNotNullExpressionValue(link7, "getString(...)");
        items.add(new SoftwareLicense(title7, text7, authorsList7, link7));
        String title8 = this.resources.getString(R.string.StreamBlancoLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title8, "getString(...)");
        String text8 = this.resources.getString(R.string.StreamBlancoLicenseText);
        Intrinsics.checkNotNullExpressionValue(text8, "getString(...)");
        List authorsList8 = CollectionsKt.listOf(this.resources.getString(R.string.AndroidOptimizedBarcodeAuthors));
        String link8 = this.resources.getString(R.string.StreamBlancoLink);
        Intrinsics.checkNotNullExpressionValue(link8, "getString(...)");
        items.add(new SoftwareLicense(title8, text8, authorsList8, link8));
        String title9 = this.resources.getString(R.string.GsonLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title9, "getString(...)");
        String text9 = this.resources.getString(R.string.GsonLicenseText);
        Intrinsics.checkNotNullExpressionValue(text9, "getString(...)");
        List authorsList9 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link9 = this.resources.getString(R.string.GsonLink);
        Intrinsics.checkNotNullExpressionValue(link9, "getString(...)");
        // Every lookup runs on whatever thread calls getItems, since none of this work is deferred
        // into the Maybe.
        items.add(new SoftwareLicense(title9, text9, authorsList9, link9));
        String title10 = this.resources.getString(R.string.RobolectricLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title10, "getString(...)");
        String text10 = this.resources.getString(R.string.RobolectricLicenseText);
        Intrinsics.checkNotNullExpressionValue(text10, "getString(...)");
        List authorsList10 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link10 = this.resources.getString(R.string.RobolectricLink);
        Intrinsics.checkNotNullExpressionValue(link10, "getString(...)");
        // Entry 10. Entries do not depend on each other, so a new block can be inserted between
        // any two add calls without affecting the rest.
        items.add(new SoftwareLicense(title10, text10, authorsList10, link10));
        String title11 = this.resources.getString(R.string.FabricSdkLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title11, "getString(...)");
        String text11 = this.resources.getString(R.string.FabricSdkLicenseText);
        Intrinsics.checkNotNullExpressionValue(text11, "getString(...)");
        List authorsList11 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link11 = this.resources.getString(R.string.FabricSdkLink);
        Intrinsics.checkNotNullExpressionValue(link11, "getString(...)");
        items.add(new SoftwareLicense(title11, text11, authorsList11, link11));
        String title12 = this.resources.getString(R.string.GreenDaoLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title12, "getString(...)");
        String text12 = this.resources.getString(R.string.GreenDaoLicenseText);
        Intrinsics.checkNotNullExpressionValue(text12, "getString(...)");
        List authorsList12 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link12 = this.resources.getString(R.string.GreenDaoLink);
        Intrinsics.checkNotNullExpressionValue(link12, "getString(...)");
        items.add(new SoftwareLicense(title12, text12, authorsList12, link12));
        String title13 = this.resources.getString(R.string.RxErrorHandlerLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title13, "getString(...)");
        String text13 = this.resources.getString(R.string.RxErrorHandlerLicenseText);
        Intrinsics.checkNotNullExpressionValue(text13, "getString(...)");
        List authorsList13 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link13 = this.resources.getString(R.string.RxErrorHandlerLink);
        Intrinsics.checkNotNullExpressionValue(link13, "getString(...)");
        items.add(new SoftwareLicense(title13, text13, authorsList13, link13));
        String title14 = this.resources.getString(R.string.RxKotlinLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title14, "getString(...)");
        String text14 = this.resources.getString(R.string.RxKotlinLicenseText);
        Intrinsics.checkNotNullExpressionValue(text14, "getString(...)");
        List authorsList14 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link14 = this.resources.getString(R.string.RxKotlinLink);
        Intrinsics.checkNotNullExpressionValue(link14, "getString(...)");
        items.add(new SoftwareLicense(title14, text14, authorsList14, link14));
        String title15 = this.resources.getString(R.string.SnakeYamlLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title15, "getString(...)");
        String text15 = this.resources.getString(R.string.SnakeYamlLicenseText);
        Intrinsics.checkNotNullExpressionValue(text15, "getString(...)");
        List authorsList15 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link15 = this.resources.getString(R.string.SnakeYamlLink);
        Intrinsics.checkNotNullExpressionValue(link15, "getString(...)");
        items.add(new SoftwareLicense(title15, text15, authorsList15, link15));
        String title16 = this.resources.getString(R.string.RxAndroidLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title16, "getString(...)");
        String text16 = this.resources.getString(R.string.RxAndroidLicenseText);
        Intrinsics.checkNotNullExpressionValue(text16, "getString(...)");
        List authorsList16 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link16 = this.resources.getString(R.string.RxAndroidLink);
        Intrinsics.checkNotNullExpressionValue(link16, "getString(...)");
        items.add(new SoftwareLicense(title16, text16, authorsList16, link16));
        String title17 = this.resources.getString(R.string.DebLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title17, "getString(...)");
        String text17 = this.resources.getString(R.string.DebLicenseText);
        Intrinsics.checkNotNullExpressionValue(text17, "getString(...)");
        List authorsList17 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link17 = this.resources.getString(R.string.DebLink);
        Intrinsics.checkNotNullExpressionValue(link17, "getString(...)");
        // Each entry's title, text and link IDs are keys no other entry uses. A new entry
        // therefore needs three new string resources plus an author resource, which may be shared.
        items.add(new SoftwareLicense(title17, text17, authorsList17, link17));
        String title18 = this.resources.getString(R.string.BarcodeTwoProductLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title18, "getString(...)");
        String text18 = this.resources.getString(R.string.BarcodeTwoProductLicenseText);
        Intrinsics.checkNotNullExpressionValue(text18, "getString(...)");
        List authorsList18 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link18 = this.resources.getString(R.string.BarcodeTwoProductLink);
        Intrinsics.checkNotNullExpressionValue(link18, "getString(...)");
        items.add(new SoftwareLicense(title18, text18, authorsList18, link18));
        String title19 = this.resources.getString(R.string.MediaPlayerProductLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title19, "getString(...)");
        String text19 = this.resources.getString(R.string.MediaPlayerProductLicenseText);
        Intrinsics.checkNotNullExpressionValue(text19, "getString(...)");
        List authorsList19 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link19 = this.resources.getString(R.string.MediaPlayerProductLink);
        Intrinsics.checkNotNullExpressionValue(link19, "getString(...)");
        items.add(new SoftwareLicense(title19, text19, authorsList19, link19));
        String title20 = this.resources.getString(R.string.LyricistLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title20, "getString(...)");
        String text20 = this.resources.getString(R.string.LyricistLicenseText);
        Intrinsics.checkNotNullExpressionValue(text20, "getString(...)");
        List authorsList20 = CollectionsKt.listOf(this.resources.getString(R.string.AndroidOptimizedBarcodeAuthors));
        String link20 = this.resources.getString(R.string.LyricistLink);
        Intrinsics.checkNotNullExpressionValue(link20, "getString(...)");
        items.add(new SoftwareLicense(title20, text20, authorsList20, link20));
        String title21 = this.resources.getString(R.string.MockWebServerLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title21, "getString(...)");
        String text21 = this.resources.getString(R.string.MockWebServerLicenseText);
        Intrinsics.checkNotNullExpressionValue(text21, "getString(...)");
        // Entry 21 is the only one with two authors. The array becomes a two-element list, with
        // the entry 7 author first and the other author second, and that order is kept in the
        // entry. The extra lookup gives 22 × 4 + 5 = 93 getString calls per getItems call.
        List authorsList21 = CollectionsKt.listOf(new String[]{
                this.resources.getString(R.string.BarcodeDetectorAuthors), this.resources.getString(R.string.MockWebServerAuthor)});
        String link21 = this.resources.getString(R.string.MockWebServerLink);
        Intrinsics.checkNotNullExpressionValue(link21, "getString(...)");
        // Entry 21 lands at index 20, since indexes start at 0.
        items.add(new SoftwareLicense(title21, text21, authorsList21, link21));
        String title22 = this.resources.getString(R.string.AppAuthsLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title22, "getString(...)");
        String text22 = this.resources.getString(R.string.AppAuthsLicenseText);
        Intrinsics.checkNotNullExpressionValue(text22, "getString(...)");
        List authorsList22 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link22 = this.resources.getString(R.string.AppAuthsLink);
        Intrinsics.checkNotNullExpressionValue(link22, "getString(...)");
        items.add(new SoftwareLicense(title22, text22, authorsList22, link22));
        String title23 = this.resources.getString(R.string.GreenRobotLicenseTitle);
        Intrinsics.checkNotNullExpressionValue(title23, "getString(...)");
        String text23 = this.resources.getString(R.string.GreenRobotLicenseText);
        Intrinsics.checkNotNullExpressionValue(text23, "getString(...)");
        List authorsList23 = CollectionsKt.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link23 = this.resources.getString(R.string.GreenRobotLink);
        Intrinsics.checkNotNullExpressionValue(link23, "getString(...)");
        // Last add: the list now holds 23 entries, at indexes 0 to 22, in the order of the blocks
        // above.
        items.add(new SoftwareLicense(title23, text23, authorsList23, link23));

        // The list is wrapped only after all entries are added, so a resource failure above throws
        // before any Maybe is created.
        Maybe element = Maybe.just(items);
        // Maybe.just never yields null, so this check only makes the non-null return explicit.
        Intrinsics.checkNotNullExpressionValue(element, "just(...)");
        // Because the list is already built, a subscriber receives it as the single success value
        // immediately on subscription, on the subscribing thread unless the caller adds
        // schedulers.
        return element;
    }

    /**
     * The constructor only stores the reference and reads no strings, so a missing resource
     * surfaces on the first getItems call, not at construction. A null Resources is rejected at
     * once.
     */
    public ResourceContentProvider(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }
}
