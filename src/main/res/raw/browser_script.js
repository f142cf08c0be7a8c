/* Reports the YouTube player and the like/subscribe buttons to the app's bridge object "Android". */
(function () {
    var video = document.querySelector('video');
    if (!video) {
        Android.onQueryElementFailed('video', 'querySelector');
        return;
    }
    video.addEventListener('loadedmetadata', function () { Android.onVideoLengthReceived(Math.floor(video.duration)); });
    video.addEventListener('playing', function () { Android.onPlayerStateChanged('playing'); });
    video.addEventListener('pause', function () { Android.onPlayerStateChanged('paused'); });
    video.addEventListener('ended', function () { Android.onPlayerStateChanged('ended'); });
    video.addEventListener('error', function () { Android.onVideoLoadFailed('video error'); });
    if (video.duration) Android.onVideoLengthReceived(Math.floor(video.duration));
    if (!video.paused) Android.onPlayerStateChanged('playing');

    function watch(actionType, selector) {
        var button = document.querySelector(selector);
        if (button) button.addEventListener('click', function () { Android.onActionStatusReceived(actionType, true); });
    }
    watch('like', 'like-button-view-model button');
    watch('subscribe', 'yt-subscribe-button-view-model button');
})();
