package com.fentevel.rope_skipping;

import static com.fentevel.rope_skipping.AppTestSupport.click;
import static com.fentevel.rope_skipping.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.entity.Rope;
import com.fentevel.rope_skipping.modules.history.HistoryActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
    }

    private static long at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    private static String row(RecyclerView list, int position, int id) {
        TextView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void sessionsOfTwoDaysNewestFirstWithTheDayOnEachDaysFirstRow() {
        RopeManager.init(RuntimeEnvironment.getApplication());
        RopeManager.saveRope(new Rope(at(1, 9, 0), 45, 80));
        RopeManager.saveRope(new Rope(at(2, 7, 15), 60, 30));
        RopeManager.saveRope(new Rope(at(1, 18, 30), 3725, 4000));
        HistoryActivity history = AppTestSupport.next(clickHistory());
        RecyclerView list = history.findViewById(R.id.rv_history);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(View.GONE, history.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("2026-03-02", row(list, 0, R.id.tv_day));
        assertEquals("07:15", row(list, 0, R.id.tv_time_of_day));
        assertEquals("30 skips", row(list, 0, R.id.tv_count));
        assertEquals("01:00", row(list, 0, R.id.tv_duration));
        assertEquals("2026-03-01", row(list, 1, R.id.tv_day));
        assertEquals("1:02:05", row(list, 1, R.id.tv_duration));
        assertNull(row(list, 2, R.id.tv_day));
        assertEquals("09:00", row(list, 2, R.id.tv_time_of_day));
    }

    @Test
    public void anEmptyHistorySaysSo() {
        HistoryActivity history = AppTestSupport.next(clickHistory());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("No training yet", text(history, R.id.tv_empty));
    }

    private static android.app.Activity clickHistory() {
        android.app.Activity main = AppTestSupport.start();
        click(main, R.id.ly_history);
        return main;
    }
}
