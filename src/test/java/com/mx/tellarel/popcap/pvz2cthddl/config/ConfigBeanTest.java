/*
 * A parcel round trip of a fully filled ConfigBean tree. The tree is built by reflection, written
 * to a parcel and read back through CREATOR. The copy must then write byte-identical output, which
 * covers every field in write order. It must also keep chosen values, and fields left unset must
 * stay null. SdcardData is made from a parcel through its own CREATOR rather than filled by
 * reflection.
 */
package com.mx.tellarel.popcap.pvz2cthddl.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigBeanTest {

    /** The bean has no setters: its fields are filled as the JSON parser would fill them. */
    private static <T> T fill(T bean, Object... namesAndValues) throws Exception {
        // Arguments alternate name and value, so an odd count fails at i + 1. getDeclaredField
        // sees only the bean's own class, not superclasses.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Field field = bean.getClass().getDeclaredField((String) namesAndValues[i]);
            field.setAccessible(true);
            field.set(bean, namesAndValues[i + 1]);
        }
        return bean;
    }

    /**
     * marshall returns the raw bytes written, so comparing two results checks every written field
     * in order.
     */
    private static byte[] bytes(ConfigBean bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    private static Object get(Object bean, String name) throws Exception {
        Field field = bean.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(bean);
    }

    @Test
    public void filledBeanSurvivesParcelRoundTrip() throws Exception {
        Parcel lists = Parcel.obtain();
        lists.writeStringList(Arrays.asList("/sdcard/save"));
        // A null list is written as length -1, so this second list reads back as null rather than
        // empty.
        lists.writeStringList(null);
        // Rewinds the parcel so createFromParcel reads both lists from the start.
        lists.setDataPosition(0);
        ConfigBean.BackupRule.SdcardData sdcard = ConfigBean.BackupRule.SdcardData.CREATOR.createFromParcel(lists);

        ConfigBean.Config config = fill(new ConfigBean.Config(), "title", "t", "iconUrl", "i", "description", "d",
                "downloadUrl", "dl", "versionName", "1.0", "updateLog", "u", "packageName", "p",
                "share", fill(new ConfigBean.Share(), "title", "st", "url", "su", "channel", "sc"),
                "notice", "n", "qqGroup", "q", "enableAds", true, "enableShare", true, "announcement", "a",
                "offline", true, "extra", "e", "script", fill(new ConfigBean.ConfigScript(), "version", 3, "content", "sx"),
                "logoUrl", "l");
        ConfigBean.BackupRule.BackupFiles files = fill(new ConfigBean.BackupRule.BackupFiles(),
                "data", fill(new ConfigBean.BackupRule.DataData(), "includes", Arrays.asList("a", "b"),
                        "excludes", Arrays.asList()),
                "sdcard", sdcard);
        ConfigBean.ConfigData data = fill(new ConfigBean.ConfigData(), "config", config,
                "backupRule", fill(new ConfigBean.BackupRule(), "files", files));
        ConfigBean bean = fill(new ConfigBean(), "code", 200, "message", "ok", "data", data);

        Parcel parcel = Parcel.obtain();
        // Each bytes(bean) call marshals into a new parcel; both calls give the same content.
        parcel.unmarshall(bytes(bean), 0, bytes(bean).length);
        parcel.setDataPosition(0);
        ConfigBean copy = ConfigBean.CREATOR.createFromParcel(parcel);

        // Equal bytes show the copy writes exactly what the original wrote, including the nested
        // and null fields.
        assertArrayEquals(bytes(bean), bytes(copy));
        assertEquals(200, get(copy, "code"));
        Object copyData = get(copy, "data");
        // tips is never filled, so this checks that an unset field survives the round trip as
        // null.
        assertNull(get(copyData, "tips"));
        assertEquals("l", get(get(copyData, "config"), "logoUrl"));
        // sdcardRoot is likewise unset and must stay null after the nested BackupFiles round trip.
        assertNull(get(get(get(copyData, "backupRule"), "files"), "sdcardRoot"));
    }
}
