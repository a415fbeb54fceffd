/*
 * Holds debug text in one process-wide FIFO: queue appends only while isDebug is true, poll
 * returns the oldest message or null when empty, and clearDebugMessages drops everything pending.
 */
package com.fenlario.debug.api;

import java.util.LinkedList;

public class DebugMessagesQueue {
    private static LinkedList<Message> messages = new LinkedList<>();
    public static boolean isDebug = false;

    public static void queue(String message){
        if(isDebug){
            messages.add(new Message(message));
        }
    }

    public static void clearDebugMessages(){
        messages.clear();
    }

    public static Message poll() {
        return messages.poll();
    }

    public static class Message{
        private final String message;

        public Message(String message){
            this.message = message;
        }

        public String getMessage(){
            return message;
        }
    }
}
