/*
 * Groups an audio list and a video list, each element holding an int id, a name and an int
 * isChoice. The two element classes have identical fields and accessors but remain separate types,
 * so a list of one cannot be assigned where the other is expected. Lists are stored and returned
 * by reference.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class SceneBean implements Serializable {
    private List<AudioBean> audio;
    private List<VideoBean> video;

    public List<AudioBean> getAudio() {
        return audio;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setAudio(List<AudioBean> audio) {
        this.audio = audio;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Requires both lists to be set, because toArray is called on each and a null list throws
        // NullPointerException. Video prints before audio, and the elements show through Object's
        // default toString, since neither element class overrides it.
        return "SceneItemBean{" +
                "video=" + Arrays.toString(video.toArray()) +
                ", audio=" + Arrays.toString(audio.toArray()) +
                '}';
    }

    public static class AudioBean implements Serializable {
        /**
         * id : 21138
         * name : 奥利奥
         * isChoice : 1
         */

        private int id;
        private String name;
        /**
         * Primitive ints, so a missing id or isChoice reads 0 rather than null.
         */
        private int isChoice;

        public int getId() {
            return id;
        }

        public int getIsChoice() {
            return isChoice;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsChoice(int isChoice) {
            this.isChoice = isChoice;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class VideoBean implements Serializable {
        /**
         * id : 21138
         * name : 奥利奥
         * isChoice : 1
         */

        private int id;
        private String name;
        private int isChoice;

        public int getId() {
            return id;
        }

        public int getIsChoice() {
            return isChoice;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsChoice(int isChoice) {
            this.isChoice = isChoice;
        }

        public void setName(String name) {
            this.name = name;
        }
    }



}
