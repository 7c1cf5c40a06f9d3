// Stand-in for the GL wallpaper bridge's service: a plain Android WallpaperService base for j's engines.
package a.a.a.a;

public abstract class i extends android.service.wallpaper.WallpaperService {
}
