package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener that SettingActivity_ViewBinding sets: butterknife's own
 * DebouncingOnClickListener under this name; subclasses write doClick.
 */
public abstract class ClickHandler extends DebouncingOnClickListener {
}
