/*
 * Attaches tracking nodes to views through a view tag, and gathers tracking parameters by walking
 * from a view up through its parent views. The nodes found fill one builder, outermost ancestor
 * first. trackEvent adds the event type, may prefix and then truncates the spm, and passes the map
 * to the handler set by setTrackHandler; until a handler is set, events are dropped.
 */
@file:JvmName("ViewTrackUtils")

package com.dalnovel.point

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import com.dalnovel.base.R

/**
 * One handler for the whole process, replaced by each setTrackHandler call.
 */
private var trackHandler: TrackHandler? = null

/************************ Binding ************************************/

fun View.setSpmNode(node: TrackParamsFiller?) {
    setTag(R.id.tag_spm_node, node)
}

fun Activity.setSpmNode(node: TrackParamsFiller?) {
    // The decor view is the root of the window, so views under it reach this node when walking up.
    window.decorView.setSpmNode(node)
}

fun Fragment.setSpmNode(node: TrackParamsFiller?) {
    // Does nothing while the fragment has no view, so call it after the view is created.
    view?.setSpmNode(node)
}

/************************ Read/Collect params ************************/

fun View.getSpmNode(): TrackParamsFiller? = getTag(R.id.tag_spm_node) as? TrackParamsFiller

fun View.collectTrackParams(): MutableMap<String, Any?> {
    val builder = TrackParamsBuilder()

    val fillers = arrayListOf<TrackParamsFiller>()

    // Stops when a parent is not a View, which happens at the top of the hierarchy or when the
    // view is detached.
    var curView: View? = this
    while (curView != null) {
        curView.getSpmNode()?.let {
            fillers.add(it)
        }

        val parent = curView.parent
        curView = if (parent is View) {
            parent
        } else {
            null
        }
    }

    // Nodes were collected innermost first; reversing lets the outermost ancestor fill the builder
    // first.
    fillers.reversed()
        .forEach {
            it.fillTrackParams(builder)
        }

    return builder.params
}

/************************ SPM ************************/

fun View.getSpm(): String {
    val builder = TrackParamsBuilder()

    val fillers = arrayListOf<TrackParamsFiller>()

    var curView: View? = this
    while (curView != null) {
        curView.getSpmNode()?.let {
            fillers.add(it)
        }

        val parent = curView.parent
        curView = if (parent is View) {
            parent
        } else {
            null
        }
    }

    fillers.reversed()
        .forEach {
            it.fillTrackParams(builder)
        }

    return builder.get("spm").toString()
}

/************************ Track Event ********************/

fun View.trackEvent(eventType: String, pagePrefix: String?) {
    val fullParams = collectTrackParams().apply {
        this["bhvType"] = eventType
        if (!pagePrefix.isNullOrEmpty()) {
            // Example: prefix "home" and collected spm "a-b" give "home-a-b".
            this["spm"] = "${pagePrefix}-${this["spm"]}"
        }
    }

    Logger.d("track event: full spm : ${fullParams["spm"]}")

    // The log shows the spm before truncation; a null spm is stored as an empty string.
    fullParams["spm"] = (fullParams["spm"] as String?)?.let { SpmUtils.truncateSpm(it) }
        ?: ""

    trackHandler?.track(fullParams)
}

fun View.trackEvent(eventType: String) {
    trackEvent(eventType, null)
}

fun Application.setTrackHandler(handler: TrackHandler) {
    trackHandler = handler
}
