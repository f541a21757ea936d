package app.content;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import jd.k_2;

import licenses.R;

import model.SoftwareLicense;

import provider.OpenSourceContentProvider;

import util.ServerRow;

import wb.i_2;

/**
 * Implementation of the [OpenSourceContentProvider] that loads license entries from string resources.
 */
public final class ResourceContentProvider implements OpenSourceContentProvider {
    /**
     * Strings are read from this object on every getItems call. Nothing is cached between calls.
     */
    private final Resources resources;

    @Override
    public i_2 getItems() {
        // Entries are appended in the order written below, and the list keeps that order, 23
        // entries in all.
        List items = new ArrayList<Object>();
        // Each block reads the title, text, authors and link in that order, matching the
        // SoftwareLicense constructor arguments.
        String title1 = this.resources.getString(R.string.LandYourCatsLicenseTitle);
        k_2.e(title1, "getString(...)");
        String text1 = this.resources.getString(R.string.LandYourCatsLicenseText);
        k_2.e(text1, "getString(...)");
        // Unlike the title, text and link, the author string goes to ServerRow.listOf without a
        // k_2.e call.
        List authorsList1 = ServerRow.listOf(this.resources.getString(R.string.LandYourCatsAuthors));
        String link1 = this.resources.getString(R.string.LandYourCatsLink);
        k_2.e(link1, "getString(...)");
        items.add(new SoftwareLicense(title1, text1, authorsList1, link1));
        String title2 = this.resources.getString(R.string.OkHttpLicenseTitle);
        k_2.e(title2, "getString(...)");
        String text2 = this.resources.getString(R.string.OkHttpLicenseText);
        k_2.e(text2, "getString(...)");
        // This reads the same author resource as the first entry, so editing LandYourCatsAuthors
        // changes both entries.
        List authorsList2 = ServerRow.listOf(this.resources.getString(R.string.LandYourCatsAuthors));
        String link2 = this.resources.getString(R.string.OkHttpLink);
        k_2.e(link2, "getString(...)");
        items.add(new SoftwareLicense(title2, text2, authorsList2, link2));
        String title3 = this.resources.getString(R.string.AndroidOptimizedBarcodeLicenseTitle);
        k_2.e(title3, "getString(...)");
        String text3 = this.resources.getString(R.string.AndroidOptimizedBarcodeLicenseText);
        k_2.e(text3, "getString(...)");
        List authorsList3 = ServerRow.listOf(this.resources.getString(R.string.AndroidOptimizedBarcodeAuthors));
        String link3 = this.resources.getString(R.string.AndroidOptimizedBarcodeLink);
        k_2.e(link3, "getString(...)");
        items.add(new SoftwareLicense(title3, text3, authorsList3, link3));
        String title4 = this.resources.getString(R.string.DagerLicenseTitle);
        k_2.e(title4, "getString(...)");
        String text4 = this.resources.getString(R.string.DagerLicenseText);
        k_2.e(text4, "getString(...)");
        // Most entries below also read DaggerAuthors, so a change to that one string shows up
        // under every one of them.
        List authorsList4 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link4 = this.resources.getString(R.string.DagerLink);
        k_2.e(link4, "getString(...)");
        items.add(new SoftwareLicense(title4, text4, authorsList4, link4));
        String title5 = this.resources.getString(R.string.ButterKnifeLicenseTitle);
        k_2.e(title5, "getString(...)");
        String text5 = this.resources.getString(R.string.ButterKnifeLicenseText);
        k_2.e(text5, "getString(...)");
        List authorsList5 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link5 = this.resources.getString(R.string.ButterKnifeLink);
        k_2.e(link5, "getString(...)");
        items.add(new SoftwareLicense(title5, text5, authorsList5, link5));
        String title6 = this.resources.getString(R.string.RxJavaLicenseTitle);
        k_2.e(title6, "getString(...)");
        String text6 = this.resources.getString(R.string.RxJavaLicenseText);
        k_2.e(text6, "getString(...)");
        List authorsList6 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link6 = this.resources.getString(R.string.RxJavaLink);
        k_2.e(link6, "getString(...)");
        items.add(new SoftwareLicense(title6, text6, authorsList6, link6));
        String title7 = this.resources.getString(R.string.BarcodeDetectorLicenseTitle);
        k_2.e(title7, "getString(...)");
        String text7 = this.resources.getString(R.string.BarcodeDetectorLicenseText);
        k_2.e(text7, "getString(...)");
        List authorsList7 = ServerRow.listOf(this.resources.getString(R.string.BarcodeDetectorAuthors));
        String link7 = this.resources.getString(R.string.BarcodeDetectorLink);
        k_2.e(link7, "getString(...)");
        items.add(new SoftwareLicense(title7, text7, authorsList7, link7));
        String title8 = this.resources.getString(R.string.StreamBlancoLicenseTitle);
        k_2.e(title8, "getString(...)");
        String text8 = this.resources.getString(R.string.StreamBlancoLicenseText);
        k_2.e(text8, "getString(...)");
        // This shares AndroidOptimizedBarcodeAuthors with the third entry and the Lyricist entry.
        List authorsList8 = ServerRow.listOf(this.resources.getString(R.string.AndroidOptimizedBarcodeAuthors));
        String link8 = this.resources.getString(R.string.StreamBlancoLink);
        k_2.e(link8, "getString(...)");
        items.add(new SoftwareLicense(title8, text8, authorsList8, link8));
        String title9 = this.resources.getString(R.string.GsonLicenseTitle);
        k_2.e(title9, "getString(...)");
        String text9 = this.resources.getString(R.string.GsonLicenseText);
        k_2.e(text9, "getString(...)");
        List authorsList9 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link9 = this.resources.getString(R.string.GsonLink);
        k_2.e(link9, "getString(...)");
        items.add(new SoftwareLicense(title9, text9, authorsList9, link9));
        String title10 = this.resources.getString(R.string.RobolectricLicenseTitle);
        k_2.e(title10, "getString(...)");
        String text10 = this.resources.getString(R.string.RobolectricLicenseText);
        k_2.e(text10, "getString(...)");
        List authorsList10 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link10 = this.resources.getString(R.string.RobolectricLink);
        k_2.e(link10, "getString(...)");
        items.add(new SoftwareLicense(title10, text10, authorsList10, link10));
        String title11 = this.resources.getString(R.string.FabricSdkLicenseTitle);
        k_2.e(title11, "getString(...)");
        String text11 = this.resources.getString(R.string.FabricSdkLicenseText);
        k_2.e(text11, "getString(...)");
        List authorsList11 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link11 = this.resources.getString(R.string.FabricSdkLink);
        k_2.e(link11, "getString(...)");
        items.add(new SoftwareLicense(title11, text11, authorsList11, link11));
        String title12 = this.resources.getString(R.string.GreenDaoLicenseTitle);
        k_2.e(title12, "getString(...)");
        String text12 = this.resources.getString(R.string.GreenDaoLicenseText);
        k_2.e(text12, "getString(...)");
        List authorsList12 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link12 = this.resources.getString(R.string.GreenDaoLink);
        k_2.e(link12, "getString(...)");
        items.add(new SoftwareLicense(title12, text12, authorsList12, link12));
        String title13 = this.resources.getString(R.string.RxErrorHandlerLicenseTitle);
        k_2.e(title13, "getString(...)");
        String text13 = this.resources.getString(R.string.RxErrorHandlerLicenseText);
        k_2.e(text13, "getString(...)");
        List authorsList13 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link13 = this.resources.getString(R.string.RxErrorHandlerLink);
        k_2.e(link13, "getString(...)");
        items.add(new SoftwareLicense(title13, text13, authorsList13, link13));
        String title14 = this.resources.getString(R.string.RxKotlinLicenseTitle);
        k_2.e(title14, "getString(...)");
        String text14 = this.resources.getString(R.string.RxKotlinLicenseText);
        k_2.e(text14, "getString(...)");
        List authorsList14 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link14 = this.resources.getString(R.string.RxKotlinLink);
        k_2.e(link14, "getString(...)");
        items.add(new SoftwareLicense(title14, text14, authorsList14, link14));
        String title15 = this.resources.getString(R.string.SnakeYamlLicenseTitle);
        k_2.e(title15, "getString(...)");
        String text15 = this.resources.getString(R.string.SnakeYamlLicenseText);
        k_2.e(text15, "getString(...)");
        List authorsList15 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link15 = this.resources.getString(R.string.SnakeYamlLink);
        k_2.e(link15, "getString(...)");
        items.add(new SoftwareLicense(title15, text15, authorsList15, link15));
        String title16 = this.resources.getString(R.string.RxAndroidLicenseTitle);
        k_2.e(title16, "getString(...)");
        String text16 = this.resources.getString(R.string.RxAndroidLicenseText);
        k_2.e(text16, "getString(...)");
        List authorsList16 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link16 = this.resources.getString(R.string.RxAndroidLink);
        k_2.e(link16, "getString(...)");
        items.add(new SoftwareLicense(title16, text16, authorsList16, link16));
        String title17 = this.resources.getString(R.string.DebLicenseTitle);
        k_2.e(title17, "getString(...)");
        String text17 = this.resources.getString(R.string.DebLicenseText);
        k_2.e(text17, "getString(...)");
        List authorsList17 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link17 = this.resources.getString(R.string.DebLink);
        k_2.e(link17, "getString(...)");
        items.add(new SoftwareLicense(title17, text17, authorsList17, link17));
        String title18 = this.resources.getString(R.string.BarcodeTwoProductLicenseTitle);
        k_2.e(title18, "getString(...)");
        String text18 = this.resources.getString(R.string.BarcodeTwoProductLicenseText);
        k_2.e(text18, "getString(...)");
        List authorsList18 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link18 = this.resources.getString(R.string.BarcodeTwoProductLink);
        k_2.e(link18, "getString(...)");
        items.add(new SoftwareLicense(title18, text18, authorsList18, link18));
        String title19 = this.resources.getString(R.string.MediaPlayerProductLicenseTitle);
        k_2.e(title19, "getString(...)");
        String text19 = this.resources.getString(R.string.MediaPlayerProductLicenseText);
        k_2.e(text19, "getString(...)");
        List authorsList19 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link19 = this.resources.getString(R.string.MediaPlayerProductLink);
        k_2.e(link19, "getString(...)");
        items.add(new SoftwareLicense(title19, text19, authorsList19, link19));
        String title20 = this.resources.getString(R.string.LyricistLicenseTitle);
        k_2.e(title20, "getString(...)");
        String text20 = this.resources.getString(R.string.LyricistLicenseText);
        k_2.e(text20, "getString(...)");
        List authorsList20 = ServerRow.listOf(this.resources.getString(R.string.AndroidOptimizedBarcodeAuthors));
        String link20 = this.resources.getString(R.string.LyricistLink);
        k_2.e(link20, "getString(...)");
        items.add(new SoftwareLicense(title20, text20, authorsList20, link20));
        String title21 = this.resources.getString(R.string.MockWebServerLicenseTitle);
        k_2.e(title21, "getString(...)");
        String text21 = this.resources.getString(R.string.MockWebServerLicenseText);
        k_2.e(text21, "getString(...)");
        // This is the only entry with two authors. listOfAll receives BarcodeDetectorAuthors first
        // and MockWebServerAuthor second.
        List authorsList21 = ServerRow.listOfAll(new String[]{
                this.resources.getString(R.string.BarcodeDetectorAuthors), this.resources.getString(R.string.MockWebServerAuthor)});
        String link21 = this.resources.getString(R.string.MockWebServerLink);
        k_2.e(link21, "getString(...)");
        items.add(new SoftwareLicense(title21, text21, authorsList21, link21));
        String title22 = this.resources.getString(R.string.AppAuthsLicenseTitle);
        k_2.e(title22, "getString(...)");
        String text22 = this.resources.getString(R.string.AppAuthsLicenseText);
        k_2.e(text22, "getString(...)");
        List authorsList22 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link22 = this.resources.getString(R.string.AppAuthsLink);
        k_2.e(link22, "getString(...)");
        items.add(new SoftwareLicense(title22, text22, authorsList22, link22));
        String title23 = this.resources.getString(R.string.GreenRobotLicenseTitle);
        k_2.e(title23, "getString(...)");
        String text23 = this.resources.getString(R.string.GreenRobotLicenseText);
        k_2.e(text23, "getString(...)");
        List authorsList23 = ServerRow.listOf(this.resources.getString(R.string.DaggerAuthors));
        String link23 = this.resources.getString(R.string.GreenRobotLink);
        k_2.e(link23, "getString(...)");
        items.add(new SoftwareLicense(title23, text23, authorsList23, link23));

        // The list is wrapped only after all entries are added, so a resource failure above throws
        // before any i_2 is created.
        i_2 element = i_2.g(items);
        k_2.e(element, "just(...)");
        return element;
    }

    public ResourceContentProvider(Resources resources) {
        k_2.f(resources, "resources");
        this.resources = resources;
    }
}
