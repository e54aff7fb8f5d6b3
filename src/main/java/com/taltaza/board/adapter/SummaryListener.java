package com.taltaza.board.adapter;

/**
 * Receives the visa total and the crowd list (onTotalChanged); the same callback as
 * VisaTotalCallback, which VisaCrowdAdapter.setSummaryListener takes.
 */
public interface SummaryListener extends VisaTotalCallback {
}
