package com.evdedex.infra.messaging_ui.fragment;

/**
 * Told of the consumer's feedback on an automated answer.
 */
public interface FeedbackListener {
}
