/*
 * Maps channel ids to the package names of Android apps that belong to them, reports which channel
 * ids have at least one of those apps installed, and hands out fixed lists of channel ids for each
 * AppType. Both public scan methods call findInstalledPackages, which reads the installed
 * application list from PackageManager once. It then walks channelEntries and asks isAnyInstalled
 * whether any package of each entry is present. All data lives in static final tables built when
 * the class loads, and no call changes them.
 */
package com.valvidor.lib.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valvidor.lib.AppType;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.object.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static. To add a channel, declare its id and package array and pair them in
 * channelEntries. If the channel should be offered for an app type, also list its id in the
 * matching per-type array below.
 */
public final class InstalledApps {

    /**
     * Each id is the decimal text of an int made with String.valueOf, so every lookup and
     * comparison works on strings, not numbers.
     */
    private static final String
            hueId = String.valueOf(71),
            lifxId = String.valueOf(690473090),
            misfitId = String.valueOf(1886920166),
            nestId = String.valueOf(811416297);

    /**
     * Each name in a package array is compared exactly, letter case included, with
     * ApplicationInfo.packageName. An entry with several names counts as installed when any one of
     * them is present.
     */
    private static final String[]
            huePackages = {"com.philips.lighting.hue", "com.urbandroid.hue", "com.benchevoor.huepro"},
            lifxPackages = {"com.lifx.lifx"},
            misfitPackages = {"com.misfitwearables.prometheus", "com.misfit.home"},
            nestPackages = {"com.nestlabs.android"};

    /**
     * Ids in this block, like every id here, are tied to their package arrays only by being passed
     * together in channelEntries. The field names play no part at run time.
     */
    private static final String
            fiveHundredPxId = String.valueOf(83),
            evernoteId = String.valueOf(25),
            dropboxId = String.valueOf(26),
            boxId = String.valueOf(51),
            wemoId = String.valueOf(748975256),
            wemoId2 = String.valueOf(85),
            wemoId3 = String.valueOf(45),
            facebookId = String.valueOf(10),
            facebookGroupsId = String.valueOf(85703162),
            facebookPagesId = String.valueOf(29),
            twitterId = String.valueOf(2);

    private static final String[]
            facebookGroupsPackages = {"com.facebook.groups"},
            facebookPagesPackages = {"com.facebook.pages.app"};

    /**
     * Three arrays in this block hold the same single package under different fields. Each is
     * paired with its own id, so one installed copy of that package adds all three ids to the scan
     * result.
     */
    private static final String[]
            fiveHundredPxPackages = {"com.fivehundredpx.viewer"},
            evernotePackages = {"com.evernote"},
            dropboxPackages = {"com.dropbox.android"},
            boxPackages = {"com.box.android", "com.box.android.onecloud.texteditor"},
            wemoPackages = {"com.belkin.wemoandroid"},
            wemoPackages2 = {"com.belkin.wemoandroid"},
            wemoPackages3 = {"com.belkin.wemoandroid"},
            facebookPackages = {"com.facebook.katana"},
            twitterPackages = {"com.twitter.android", "it.mvilla.android.fenix", "com.levelup.touiteur", "com.klinker.android.twitter_l", "com.handmark.tweetcaster"},
            tumblrPackages = {"com.tumblr"},
            groupmePackages = {"com.groupme.android"};

    /**
     * An id declared here without a channelEntries pair never comes back from the installed-app
     * scan. The per-type arrays can still list it.
     */
    private static final String
            tumblrId = String.valueOf(13),
            groupmeId = String.valueOf(1589412919),
            glassId = String.valueOf(477718320),
            githubId = String.valueOf(2107379463),
            ebayId = String.valueOf(1527317548),
            linkedinId = String.valueOf(34),
            readItLaterId = String.valueOf(24),
            instapaperId = String.valueOf(1646223231),
            pushbulletId = String.valueOf(952707718),
            feedlyId = String.valueOf(87),
            printerId = String.valueOf(1754309957),
            fitbitId = String.valueOf(594746782),
            slackId = String.valueOf(1380041935),
            soundcloudId = String.valueOf(41),
            onenoteId = String.valueOf(1101960818),
            skydriveId = String.valueOf(63),
            garageId = String.valueOf(906187472),
            flickrId = String.valueOf(21),
            todoistId = String.valueOf(1148373811),
            toodleId = String.valueOf(597573620),
            yammerId = String.valueOf(49),
            yoId = String.valueOf(880041349),
            instapushId = String.valueOf(812943674),
            katoId = String.valueOf(1016505849),
            newsblurId = String.valueOf(604978379);

    /**
     * Two pairs of ids in this block are each paired with arrays holding identical package names.
     * A single install therefore reports both ids of the pair.
     */
    private static final String
            passportId = String.valueOf(54),
            bufferId = String.valueOf(42),
            harmonyId = String.valueOf(1798684620),
            diigoId = String.valueOf(40),
            searsId = String.valueOf(191353965),
            life360Id = String.valueOf(1266669658),
            bloggerId = String.valueOf(47),
            wordpressId = String.valueOf(30),
            redditId = String.valueOf(1352860597),
            honeywellId = String.valueOf(385212475),
            honeywellId2 = String.valueOf(1858545448),
            lutronId = String.valueOf(1496137469),
            numerousId = String.valueOf(1187710726),
            pushoverId = String.valueOf(53),
            quipId = String.valueOf(563377653),
            rachioId = String.valueOf(2116547707),
            scoutId = String.valueOf(1015305304),
            smartthingsId = String.valueOf(82),
            jawboneId = String.valueOf(84),
            whistleId = String.valueOf(1480130844),
            winkId = String.valueOf(1700992094),winkId2 = String.valueOf(632510338),
            eyefiId = String.valueOf(2045751579),
            followupId = String.valueOf(2059472869),
            harvestId = String.valueOf(1627814135),
     readingPackId = String.valueOf(1719525583),
    deliciousId = String.valueOf(9);

    private static final String
            chatterId = String.valueOf(58);

    private static final String
            weiboId = String.valueOf(1334062331);

    private static final String
            pindroidId = String.valueOf(23);
    private static final String
            isaId = String.valueOf(1571567306);

    /**
     * These single-id declarations behave like the grouped ones above. Each is paired in
     * channelEntries and also listed in some of the per-type arrays.
     */
    private static final String
    docsId=String.valueOf(55);
    private static final String
            calendarId=String.valueOf(36);
    private static final String
            gmailId=String.valueOf(33);
    /**
     * The extraChannelId constants have no package array and no entry in channelEntries, so
     * findInstalledPackages never reports them. They only reach callers through the arrays
     * returned by getAppPackages.
     */
    private static final String
    extraChannelId1 =  String.valueOf(50),
            extraChannelId2 = String.valueOf(69),
            extraChannelId3 = String.valueOf(6430179),
            extraChannelId4 = String.valueOf(67),
            extraChannelId5 = String.valueOf(6),
            extraChannelId6 = String.valueOf(336690107),
            extraChannelId7 = String.valueOf(492475852),
            extraChannelId8 = String.valueOf(2004833104),
            extraChannelId9 = String.valueOf(1840701274),
            extraChannelId10 = String.valueOf(8),
            extraChannelId11 = String.valueOf(5),
            extraChannelId12 = String.valueOf(1978418576),
             extraChannelId13 = String.valueOf(84423966),
            extraChannelId14 = String.valueOf(2027750782),
            extraChannelId15 = String.valueOf(248851243),
            extraChannelId16 = String.valueOf(67735607),
            extraChannelId17 = String.valueOf(437678015),
            extraChannelId18 = String.valueOf(44);


    /**
     * A multi-name array lets one channel id match any of several apps. The order of names does
     * not change the result, because isAnyInstalled stops at the first hit.
     */
    private static final String[]
            glassPackages = {"com.google.glass.companion"},
            githubPackages = {"com.github.mobile"},
            ebayPackages = {"com.ebay.mobile"},
            linkedinPackages = {"com.linkedin.android"},
            readItLaterPackages = {"com.ideashower.readitlater.pro"},
            instapaperPackages = {"com.instapaper.android"},
            pushbulletPackages = {"com.pushbullet.android"},
            feedlyPackages = {"com.devhd.feedly"},
            printerPackages = {"com.hp.printercontrol", "com.hp.android.print"},
            fitbitPackages = {"com.fitbit.FitbitMobile"},
            slackPackages = {"com.Slack"},
            soundcloudPackages = {"com.soundcloud.android"},
            onenotePackages = {"com.microsoft.office.onenote", "com.microsoft.office.onenote.wear"},
            skydrivePackages = {"com.microsoft.skydrive"},
            garagePackages = {"com.garageio"},
            todoistPackages = {"com.todoist"},
            toodlePackages = {"com.kiwlm.mytoodle"},
            yammerPackages = {"com.yammer.v1"},
            yoPackages = {"com.justyo"},
            instapushPackages = {"im.instapush.pushbots"},
            katoPackages = {"im.kato"},
            newsblurPackages = {"com.newsblur"},
            passportPackages = {"net.app.passport"},
            bufferPackages={"org.buffer.android"},
            harmonyPackages={"com.logitech.harmonyhub","com.logitech.harmonylink","com.logitech.harmonytele7"},
            diigoPackages = {"com.diigo.android", "com.copybubble"},
            searsPackages = {"com.sears.shopyourway"},
            life360Packages={"com.life360.android.safetymapd"},
            bloggerPackages={"com.google.android.apps.blogger"},
            wordpressPackages={"org.wordpress.android", "com.automattic.simplenote"},
            flickrPackages = {"com.yahoo.mobile.client.android.flickr"},
            redditPackages={"com.andrewshu.android.reddit", "com.phyora.apps.reddit_now", "com.onelouder.baconreader"},
            honeywellPackages={"com.honeywell.mobile.android.totalComfort"},
            honeywellPackages2={"com.honeywell.mobile.android.totalComfort"},
            lutronPackages={"com.lutron.mmw","com.lutron.lutronhomeplus","com.lutron.lutronhomeplusST"},
            numerousPackages={"com.numerousapp"},
            pushoverPackages={"net.superblock.pushover"},
            quipPackages={"com.quip.quip"},
            rachioPackages={"com.rachio.iro"},
            scoutPackages={"com.scoutalarm.android"},
            smartthingsPackages = {"com.smartthings.android"},
            jawbonePackages={"com.jawbone.up","com.jawbone.upopen"},
            docsPackages={"com.google.android.apps.docs","com.google.android.apps.docs.editors.docs","com.google.android.apps.docs.editors.sheets","com.google.android.apps.docs.editors.slides"},
            calendarPackages={"com.google.android.calendar","com.android.calendar","com.underwood.calendar_beta"},
            gmailPackages={"com.google.android.gm","com.google.android.apps.inbox"},
            whistlePackages={"com.whistle.WhistleApp"},
            winkPackages={"com.quirky.android.wink.wink"},
            winkPackages2={"com.quirky.android.wink.wink"},
            eyefiPackages={"com.eyefi.android.mobi","fi.eye.android"},
            followupPackages={"cc.followup.app"},
            harvestPackages={"com.harvestapp"},
            readingPackPackages={"com.app.readingpackcom"},
            deliciousPackages = {"com.delicious"};

    private static final String[]
            chatterPackages = {"com.salesforce.chatter"};

    private static final String[]
            weiboPackages = {"com.sina.weibo","com.sina.weibotab"};
    private static final String[]
            pindroidPackages = {"com.pindroid"};

    /**
     * Matching is plain string equality, so this name is compared exactly as written, including
     * its letter case.
     */
    private static final String[]
            isaPackages = {"iSA.common"};

    // Channel id paired with the package names of the apps that belong to it
    private static final NamedArguments channelEntries[] = {
            new NamedArguments(hueId, huePackages),
            new NamedArguments(lifxId, lifxPackages),
            new NamedArguments(misfitId, misfitPackages),
            new NamedArguments(nestId, nestPackages),

            new NamedArguments(fiveHundredPxId, fiveHundredPxPackages),
            new NamedArguments(evernoteId, evernotePackages),
            new NamedArguments(dropboxId, dropboxPackages),
            new NamedArguments(boxId, boxPackages),
            new NamedArguments(wemoId, wemoPackages),
            new NamedArguments(wemoId2, wemoPackages2),
            new NamedArguments(wemoId3, wemoPackages3),
            new NamedArguments(facebookId, facebookPackages),
            new NamedArguments(facebookGroupsId, facebookGroupsPackages),
            new NamedArguments(facebookPagesId, facebookPagesPackages),
            new NamedArguments(twitterId, twitterPackages),
            new NamedArguments(tumblrId, tumblrPackages),
            new NamedArguments(groupmeId, groupmePackages),

            new NamedArguments(glassId, glassPackages),
            new NamedArguments(githubId, githubPackages),
            new NamedArguments(ebayId, ebayPackages),
            new NamedArguments(linkedinId, linkedinPackages),
            new NamedArguments(readItLaterId, readItLaterPackages),
            new NamedArguments(instapaperId, instapaperPackages),
            new NamedArguments(pushbulletId, pushbulletPackages),
            new NamedArguments(feedlyId, feedlyPackages),
            new NamedArguments(printerId, printerPackages),
            new NamedArguments(fitbitId, fitbitPackages),
            new NamedArguments(slackId, slackPackages),
            new NamedArguments(soundcloudId, soundcloudPackages),
            new NamedArguments(onenoteId, onenotePackages),
            new NamedArguments(skydriveId, skydrivePackages),
            new NamedArguments(garageId, garagePackages),
            new NamedArguments(flickrId, flickrPackages),
            new NamedArguments(todoistId, todoistPackages),
            new NamedArguments(toodleId, toodlePackages),
            new NamedArguments(yammerId, yammerPackages),
            new NamedArguments(yoId, yoPackages),
            new NamedArguments(instapushId, instapushPackages),
            new NamedArguments(katoId, katoPackages),
            new NamedArguments(newsblurId, newsblurPackages),

            new NamedArguments(passportId, passportPackages),
            new NamedArguments(bufferId, bufferPackages),
            new NamedArguments(harmonyId, harmonyPackages),
            new NamedArguments(diigoId, diigoPackages),
            new NamedArguments(searsId, searsPackages),
            new NamedArguments(life360Id, life360Packages),
            new NamedArguments(bloggerId, bloggerPackages),
            new NamedArguments(wordpressId, wordpressPackages),

            new NamedArguments(redditId, redditPackages),
            new NamedArguments(honeywellId, honeywellPackages),
            new NamedArguments(honeywellId2, honeywellPackages2),
            new NamedArguments(lutronId, lutronPackages),
            new NamedArguments(numerousId, numerousPackages),

            new NamedArguments(pindroidId, pindroidPackages),
            new NamedArguments(pushoverId, pushoverPackages),
            new NamedArguments(quipId, quipPackages),
            new NamedArguments(rachioId, rachioPackages),
            new NamedArguments(scoutId, scoutPackages),
            new NamedArguments(smartthingsId, smartthingsPackages),

            new NamedArguments(jawboneId, jawbonePackages),

            new NamedArguments(whistleId,whistlePackages),
            new NamedArguments(winkId,winkPackages),
            new NamedArguments(winkId2,winkPackages2),


            new NamedArguments(eyefiId,eyefiPackages),

            new NamedArguments(followupId,followupPackages),
            new NamedArguments(harvestId,harvestPackages),
            new NamedArguments(readingPackId,readingPackPackages),
            new NamedArguments(deliciousId, deliciousPackages),

            new NamedArguments(chatterId, chatterPackages),

            new NamedArguments(weiboId, weiboPackages),

            new NamedArguments(isaId, isaPackages),

            new NamedArguments(docsId,docsPackages),
            new NamedArguments(calendarId,calendarPackages),
            new NamedArguments(gmailId,gmailPackages)




    };

    /**
     * Channel ids offered for DO_BUTTON, returned as is by getAppPackages. Despite that method's
     * name, these are channel ids, not package names, and callers receive them in this order.
     */
    private static final String[] buttonChannelIds = {
            extraChannelId1,
            extraChannelId2,
            bloggerId,
            boxId,
            extraChannelId3,
            bufferId,
            extraChannelId4,
            deliciousId,
            diigoId,
            dropboxId,
            extraChannelId5,
            extraChannelId6,
            evernoteId,
            facebookId,
            garageId,
            gmailId,
            calendarId,
            docsId,
            glassId,
            groupmeId,
            honeywellId,
            honeywellId2,
            printerId,
            instapaperId,
            instapushId,
            isaId,

            katoId,
            extraChannelId7,
            life360Id,
            lifxId,
            linkedinId,
            extraChannelId8,
            lutronId,
            extraChannelId9,
            nestId,
            numerousId,
            onenoteId,
            hueId,
            extraChannelId10,
            pindroidId,
            pushbulletId,
            pushoverId,
            quipId,
            rachioId,
            scoutId,
            weiboId,
            slackId,
            smartthingsId,
            extraChannelId11,
            extraChannelId12,
            todoistId,
            tumblrId,
            twitterId,
            extraChannelId13,
            jawboneId,
            wemoId,
            wemoId2,
            wemoId3,
            whistleId,
            winkId,
            winkId2,
            extraChannelId14,
            wordpressId,
            yammerId

    };

    /**
     * Ids for DO_CAMERA. Each per-type array is an independent list, so one id may appear in
     * several of them. Nothing checks these arrays against each other or against channelEntries.
     */
    private static final String[] cameraChannelIds = {
            fiveHundredPxId,
            passportId,
            extraChannelId1,
            bloggerId,
            boxId,
            extraChannelId3,
            bufferId,
            extraChannelId4,
            deliciousId,
            diigoId,
            dropboxId,
            extraChannelId5,
            extraChannelId6,
            evernoteId,
            eyefiId,
            facebookId,
            facebookPagesId,
            flickrId,
            githubId,
            gmailId,
            calendarId,
            docsId,
            glassId,
            groupmeId,
            printerId,
            life360Id,
            linkedinId,
            skydriveId,
            onenoteId,
            hueId,
            readItLaterId,
            extraChannelId15,
            extraChannelId16,
            pushbulletId,
            quipId,
            redditId,
            chatterId,
            weiboId,
            slackId,
            todoistId,
            tumblrId,
            twitterId,
            jawboneId,
            whistleId,
            wordpressId,
            yammerId
    };



    /**
     * Ids for DO_NOTE, in the order getAppPackages hands them out. As with the other two arrays,
     * an id here need not have a channelEntries pair.
     */
    private static final String[] noteChannelIds = {
            extraChannelId1, //50
            fiveHundredPxId,
            passportId,
            extraChannelId1,
            bloggerId,
            boxId,
            extraChannelId3,
            bufferId,
            extraChannelId4, //67
            deliciousId,
            diigoId,
            dropboxId,
            extraChannelId5,
            extraChannelId6, //336690107
            evernoteId,
            facebookId,
            facebookGroupsId,
            facebookPagesId,
            feedlyId,
            fitbitId,
            followupId,
            githubId,
            gmailId,
            calendarId,
            docsId,
            glassId,
            groupmeId,
            harvestId,
            honeywellId,
            honeywellId2,
            printerId,
            katoId,
            extraChannelId7,
            life360Id,
            linkedinId,
            extraChannelId8,
            misfitId,
            nestId,
            newsblurId,
            numerousId,
            onenoteId,
            hueId,
            extraChannelId10,
            pindroidId,
            readItLaterId,
            extraChannelId16,
            extraChannelId17,
            pushbulletId,
            pushoverId,
            quipId,
            readingPackId,
            redditId,
            chatterId,
            weiboId,
            slackId,
            extraChannelId18,
            todoistId,
            toodleId,
            tumblrId,
            twitterId,
            extraChannelId13,
            jawboneId,
            whistleId,
            winkId,
            wordpressId,
            yammerId
    };


    /**
     * Builds a Channel for each channel id that has at least one installed app, in channelEntries
     * order. For example, if only apps from the first and third entries are installed, the list
     * holds the Channel for the first id, then the one for the third.
     */
    public static List<Channel> getInstalledChannels(PackageManager manager) {
        // Each call rescans the device. Two calls can therefore differ if apps were installed or
        // removed in between.
        List<String> installed = findInstalledPackages(manager);
        // Presized to the id count, since exactly one Channel is added per id.
        List<Channel> installedChannels = new ArrayList<>(installed.size());

        for (String key : installed) {
            // Whatever Channels.findChannel returns for the id is added with no filtering.
            installedChannels.add(Channels.findChannel(key));
        }
        return installedChannels;
    }

    /**
     * Runs the same scan as getInstalledChannels but returns the raw id strings instead of Channel
     * objects, in the same order.
     */
    public static String[] getInstalledChannelKeys(PackageManager manager) {
        List<String> installed = findInstalledPackages(manager);
        // toArray fills and returns the presized array. With no matching apps the result is a
        // zero-length array, not null.
        return installed.toArray(new String[installed.size()]);
    }

    /**
     * Picks the fixed id array for an app type. The result is the static field itself, not a copy,
     * so any change a caller writes into it is seen by every later call.
     */
    public static String[] getAppPackages(AppType type) {
        // A null type makes the switch on the enum throw NullPointerException before any case is
        // tried.
        switch (type) {
            case DO_BUTTON:
                return buttonChannelIds;
            case DO_CAMERA:
                return cameraChannelIds;
            case DO_NOTE:
                return noteChannelIds;
            // Any other AppType constant fails here instead of yielding an empty result. A new
            // type therefore needs its own case and array.
            default:
                throw new IllegalStateException("App "+type+" not implemented");
        }
    }

    /**
     * Returns the id of each channelEntries entry that has at least one installed package. Each
     * entry contributes at most once, in table order.
     */
    private static List<String> findInstalledPackages(PackageManager manager) {
        List<String> applications = new ArrayList<>();

        // GET_META_DATA also requests each app's meta-data, but only packageName is read below.
        // The list is fetched once and shared by every entry, so the system is queried a single
        // time per scan.
        List<ApplicationInfo> apps = manager.getInstalledApplications(PackageManager.GET_META_DATA);
        // The loop walks the table, not the installed list. This keeps the output order fixed and
        // independent of how the system orders installed apps.
        for (NamedArguments ni : channelEntries) {
            if (isAnyInstalled(apps, ni)) {
                // ni.name is the channel id passed as the first constructor argument of the entry.
                applications.add(ni.name);
            }
        }
        return applications;
    }

    /**
     * Returns true as soon as any installed app's package name equals any name in entry.values.
     * The cost is installed apps times names per entry. With no installed apps or an empty values
     * array the result is false.
     */
    private static boolean isAnyInstalled(List<ApplicationInfo> installedApplications, NamedArguments entry) {
        for (ApplicationInfo installedApplication : installedApplications) {
            // For each installed app, every name of the entry is tried in turn. For example, an
            // entry with two names where only the second is installed returns true once the outer
            // loop reaches that app and the inner loop reaches the second name.
            for (String value : entry.values) {
                // Calling equals on the table's string means a null packageName just compares as
                // unequal instead of throwing.
                if (value.equals(installedApplication.packageName)) {
                    return true;
                }
            }
        }
        // Reached only when no installed package matched any name of the entry.
        return false;
    }
}
