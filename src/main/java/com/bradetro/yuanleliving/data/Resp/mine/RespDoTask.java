package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespDoTask implements Serializable {
    /** Video to watch for the new-energy video task (task_type 3). */
    private String video_url;

    public String getVideo_url() {
        return video_url;
    }
}
