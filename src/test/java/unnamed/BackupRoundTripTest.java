/*
 * Builds real state first: an item, an event with a photo, the photo file and a preference. It
 * writes an archive of that state, then changes things: one item added, the photo deleted. The
 * RestoreManager is wired by hand, the archive is unpacked into its staging folder and
 * commitRestore is run. The checks then read the database, the photos folder and both preference
 * files to see that the archived state is back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fennolin.app.FennoLinApp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A backup archive written by the app (the archive commitRestore also takes as its safety
 * snapshot), extracted as a prepared restore and committed: the data and photos it holds come
 * back, what was added after it is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRoundTripTest {
    @Test
    public void archivedDataAndPhotosComeBackOnRestore() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long now = System.currentTimeMillis();
        long tea = DatabaseHelper.insertItem(db.getWritableDatabase(), "Tea", "cup", "1", "", 0, now);
        // The event time is now minus one second, which the restored item reports as its latest
        // time.
        long event = db.insertEvent(tea, now - 1000L, "1", "green", "cup", null, null, now, "p1.jpg", true);
        File photos = new File(app.getFilesDir(), "photos");
        photos.mkdirs();
        Files.write(new File(photos, "p1.jpg").toPath(), new byte[]{1, 2, 3});
        // A long preference with a small value comes back as a long.
        app.getSharedPreferences("fennolin_privacy", Context.MODE_PRIVATE).edit().putLong("pin_cooldown_until", 0L).commit();
        File archive = new File(app.getCacheDir(), "fennolin-backup.ldz");
        // Writes the archive file in the cache folder.
        new ComponentHolder(app, (byte) 5).buildArchive(archive, true);

        // Added after the archive was written, so the restore must remove it; the photo is deleted
        // so it can only come back from the archive.
        long later = DatabaseHelper.insertItem(db.getWritableDatabase(), "Later", "", "", "", 0, now);
        new File(photos, "p1.jpg").delete();
        RestoreManager restore = new RestoreManager();
        // The test fills these fields itself before commitRestore.
        restore.context = app;
        restore.prefs = new SecureSettingsStore(app, (byte) 1);
        restore.stagingDir = new File(app.getCacheDir(), "restore_staging");
        restore.archiveReader = new FennoLinUtils((byte) 4);
        // The unpacked archive in stagingDir is the prepared restore that commitRestore commits.
        FennoLinUtils.extractZip(archive, (File) restore.stagingDir);
        // The progress listener ignores its messages.
        restore.commitRestore(message -> { });

        assertEquals("Tea", db.findItem(tea).name);
        assertEquals(now - 1000L, db.findItem(tea).latestTime);
        assertEquals("p1.jpg", db.getEvent(event).photoPath);
        assertNull(db.findItem(later));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(photos, "p1.jpg").toPath()));
        // A default of -1 tells a restored 0 apart from a missing key.
        assertEquals(0L, app.getSharedPreferences("fennolin_privacy", Context.MODE_PRIVATE).getLong("pin_cooldown_until", -1L));
        assertTrue(app.getSharedPreferences("fennolin_backup_meta", Context.MODE_PRIVATE).getLong("last_restore_ms", 0) > 0);
        db.close();
    }
}
