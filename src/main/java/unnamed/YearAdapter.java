/*
 * RecyclerView adapter that lists years for a calendar picker. The item count comes from the
 * binding's constraints, and position p shows the start year plus p. Each item is a TextView
 * inflated from the year layout. Its text is the year in the default locale, and its content
 * description comes from the navigate-to-year string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R$layout;
import com.google.android.material.R$string;

import java.util.Locale;

public final class YearAdapter extends RecyclerView.Adapter {
    public final CalendarBinding calendar;

    public YearAdapter(CalendarBinding calendarBinding) {
        this.calendar = calendarBinding;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One item per year in the allowed range.
        return this.calendar.constraints.yearCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        CalendarBinding binding = this.calendar;
        // Position 0 is the start year: with start year Y, position 5 shows Y + 5.
        int i = binding.constraints.start.year + position;
        String string = textViewHolder.textView.getContext().getString(R$string.mtrl_picker_navigate_to_year_description);
        TextView textView = textViewHolder.textView;
        textView.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(i)));
        // The localized string must hold one integer placeholder for the year.
        textView.setContentDescription(String.format(string, Integer.valueOf(i)));
        YearStyles yearStyles = binding.styles;
        // Field 1 is Calendar.YEAR, so only the current year's item picks the today style.
        DayStyle dayStyle = CalendarUtils.todayCalendar().get(1) == i ? yearStyles.todayYearStyle : yearStyles.yearStyle;
        // The chosen style is never applied; binding always ends with a NullPointerException.
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new TextViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.mtrl_calendar_year, viewGroup, false));
    }
}
