/*
 * Runs the three mappers of this package, ClipCodeMapper, MediaCodeMapper and UserClipPredicate,
 * as RxJava map functions over ApiClient answers, under Robolectric with a plain Application.
 * StandInApi.start runs first. A user is then connected and clips news n004 and source s02, so
 * each query below holds one clipped and one unclipped code.
 */
package press.laurier.app.media.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.data.network.api.ApiClient;
import app.core.data.network.api.StandInApi;
import press.laurier.app.media.model.Media;
import press.laurier.app.member.model.ConnectRequestBody;

/** The clip-code mappers on the stand-in's clip-info answers: the user's clipped codes, and the clipped flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipCodeMappersTest {

    @Test
    public void clipInfoAnswersGiveTheUsersClippedCodesAndFlag() throws Exception {
        StandInApi.start();
        ApiClient api = ApiClient.getInstance();
        // Clips are kept per user id, so both addClipSingle calls use the id from this connect
        // call.
        String userId = api.connectUser(new ConnectRequestBody("install-mappers", "android", "2.1.2")).execute().body().getUserId();
        api.addClipSingle(userId, "news", "n004").blockingGet();
        api.addClipSingle(userId, "source", "s02").blockingGet();

        // Of n003 and n004 only n004 was clipped, so ClipCodeMapper must keep just that code, as a
        // one-element string list.
        assertEquals(Collections.singletonList("n004"), api.getClipInformationItems(userId, "news",
                Arrays.asList("n003", "n004"), 0).map(ClipCodeMapper.INSTANCE).blockingGet());
        // MediaCodeMapper wraps the kept code in Media.MediaCode, so this comparison relies on
        // MediaCode's equals.
        assertEquals(Collections.singletonList(new Media.MediaCode("s02")), api.getClipInformationItems(userId, "source",
                Arrays.asList("s01", "s02"), 1).map(MediaCodeMapper.INSTANCE).blockingGet());
        // UserClipPredicate turns one clip-info answer into a boolean: true for the clipped s02
        // and false for s01.
        assertTrue(api.clipInfoSingle(userId, "source", "s02").map(UserClipPredicate.INSTANCE).blockingGet());
        assertFalse(api.clipInfoSingle(userId, "source", "s01").map(UserClipPredicate.INSTANCE).blockingGet());
    }
}
