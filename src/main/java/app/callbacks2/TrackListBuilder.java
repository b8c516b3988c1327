/*
 * Holds two references shared by three callbacks: a player event, a track-candidate factory and a
 * task continuation. Each callback casts primary and secondary to its own types. The factory
 * builds one candidate per track group, and the continuation hands the finished task to a config
 * fetch handler.
 */
package app.callbacks2;

import androidx.media3.common.t_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.List;
import java.util.Map;

import androidx.media3.common.util.ListenerSet;
import media.MediaEvents;
import trackselection.TrackPicker;

public final class TrackListBuilder implements ListenerSet.Event,
		TrackPicker.Candidate.Factory, MediaEvents.Callback, Continuation {

	public final Object primary;
	public final Object secondary;

	public TrackListBuilder(final Object primary, final Object secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final void invoke(final Object arg) {
		((Player) arg).R();
	}

	@Override
	public final List buildTrackList(final int rendererIndex, final t_2 trackGroups,
			final int[] formatSupport) {
		final TrackPicker.Options options = (TrackPicker.Options) this.primary;
		final String preferredValue = (String) this.secondary;
		ImmutableList.Builder builder = new ImmutableList.Builder<>();
		// Creates one candidate per group index. With trackGroups.a of 3, the list holds
		// candidates 0, 1 and 2, each paired with formatSupport at the same index. formatSupport
		// must be at least that long, and a bound of zero yields an empty list.
		for (int groupIndex = 0; groupIndex < trackGroups.a; ++groupIndex) {
			builder.add(new TrackPicker.TrackCandidate(rendererIndex, trackGroups, groupIndex, options,
					formatSupport[groupIndex], preferredValue));
		}
		return builder.build();
	}

	@Override
	public final Object then(final Task task) {
		final ConfigFetchHandler handler = (ConfigFetchHandler) this.primary;
		final Map fetchParams = (Map) this.secondary;
		// Passes 0L as the first argument, and the continuation's result is whatever b returns.
		return handler.b(0L, (Task) task, fetchParams);
	}
}
