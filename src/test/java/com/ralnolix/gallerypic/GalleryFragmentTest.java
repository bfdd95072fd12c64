/*
 * Opens MainActivity, switches to the picture gallery, and checks the grid and slideshow built
 * from the InstagramPics folder on external storage.
 */
package com.ralnolix.gallerypic;

import static com.ralnolix.gallerypic.TestSupport.frame;
import static com.ralnolix.gallerypic.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The picture gallery and its slideshow. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private RecyclerView openGallery() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.pictures).performClick();
        frame();
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void theGridShowsEachPictureAndATapOpensTheSlideshowOnIt() throws Exception {
        File pics = new File(Environment.getExternalStorageDirectory(), "InstagramPics");
        pics.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            // Three-byte files; the grid shows one child per file.
            Files.write(new File(pics, name).toPath(), new byte[]{1, 2, 3});
        }
        RecyclerView grid = openGallery();
        assertEquals(3, grid.getChildCount());

        // Tapping position 1 opens the slideshow at index 1; the label counts from one, giving 2
        // of 3.
        tap(grid, 1);
        ImageSliderFragment slideshow = (ImageSliderFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        TextView count = (TextView) slideshow.getView().findViewById(R.id.lbl_count);
        ViewPager pager = (ViewPager) slideshow.getView().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 of 3", count.getText().toString());
        // Paging to index 2 updates the label to 3 of 3.
        pager.setCurrentItem(2);
        assertEquals("3 of 3", count.getText().toString());
    }

    @Test
    public void withoutAPicturesFolderTheGridIsEmpty() {
        // With no InstagramPics folder, the adapter has zero items rather than failing.
        assertEquals(0, openGallery().getAdapter().getItemCount());
    }
}
