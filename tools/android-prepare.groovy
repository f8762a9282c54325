// Runs in generate-sources (gmavenplus-plugin:execute, which resolves the test class path first).
//  1. Unpacks every AAR on the project's class path into target/aar/<groupId>/<artifactId>-<version>/
//     and swaps the artifact's file for its classes.jar (plus libs/*.jar), so that kotlinc, javac,
//     surefire and exec:java all see AAR classes as ordinary jars (Maven leaves .aar files off).
//  2. Runs Debian's aapt over src/main/res + every library's res/ (sanitised for aapt 1), giving
//     R.java for the app package and for every library package that has an R.txt, and
//     target/android/resources.ap_ (binary resources + manifest) for Robolectric.
//  3. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
//  4. Copies src/main/java, less the files listed in excluded-sources.txt, to target/src-main,
//     which both compilers read instead (kotlin-maven-plugin has no exclude filter).
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
def base = project.basedir
def target = new File(project.build.directory)
def props = project.properties
def aapt = props.getProperty('android.aapt', 'aapt')
def frameworkRes = props.getProperty('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def genDir = new File(target, 'generated-sources/r')
def androidDir = new File(target, 'android')
def apk = new File(androidDir, 'resources.ap_')

// An artifact handler that puts the (now jar) file on the class path.
def jarHandler = new DefaultArtifactHandler('aar')
jarHandler.addedToClasspath = true
jarHandler.extension = 'jar'
jarHandler.language = 'java'

def libResDirs = []          // res/ of each AAR, in class-path order
def libManifests = []
def rPackages = [] as LinkedHashSet
def extraArtifacts = []
def aars = project.artifacts.findAll { it.type == 'aar' }
aars.each { a ->
    def dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.version}${a.classifier ? '-' + a.classifier : ''}")
    def stamp = new File(dir, '.unpacked')
    def aarFile = a.file.name.endsWith('.aar') ? a.file : new File(stamp.exists() ? stamp.text : a.file.path)
    if (!stamp.exists() || stamp.lastModified() < aarFile.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aarFile).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def n = e.name
                if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/')
                        || (n.startsWith('libs/') && n.endsWith('.jar'))) {
                    def f = new File(dir, n); f.parentFile.mkdirs()
                    f.withOutputStream { it << zip.getInputStream(e) }
                }
            }
        }
        // aapt 1 cannot read two aapt2-era constructs found in androidx values: <id name=".."/>
        // and attributes newer than the API 29 framework-res.apk (android:lStar, API 31).
        def resDir = new File(dir, 'res')
        if (resDir.isDirectory()) resDir.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def s = f.getText('UTF-8')
                def s2 = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                          .replaceAll(/<id name="([^"]+)">[^<]*<\/id>/, '<item type="id" name="$1"/>')
                          .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                if (s2 != s) f.setText(s2, 'UTF-8')
            }
        }
        stamp.text = aarFile.path
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = jarHandler
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + j.name.replace('.jar', ''), a.version,
                a.scope, 'jar', null, jarHandler)
        x.file = j
        extraArtifacts << x
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) libResDirs << res
    def rtxt = new File(dir, 'R.txt')
    def man = new File(dir, 'AndroidManifest.xml')
    if (man.exists()) libManifests << man
    if (rtxt.exists() && rtxt.length() > 0 && man.exists()) {
        def m = (man.text =~ /package="([^"]+)"/)
        if (m.find()) rPackages << m.group(1)
    }
}
// getArtifacts() is re-filtered from the resolved set before every mojo, so extra jars must go
// into the resolved set itself (changes to existing Artifact objects above persist anyway).
if (extraArtifacts) project.resolvedArtifacts = new LinkedHashSet(project.artifacts + extraArtifacts)

// ---- manifest for Robolectric: the app's, plus the <activity> entries of library manifests
// (e.g. ui-test-manifest's androidx.activity.ComponentActivity, needed by createComposeRule()).
// Providers/services/receivers (androidx.startup initializers etc.) are NOT merged.
def mergedManifest = new File(androidDir, 'AndroidManifest.xml')
androidDir.mkdirs()
def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def doc = dbf.newDocumentBuilder().parse(manifest)
def app = doc.getElementsByTagName('application').item(0)
def ANDROID = 'http://schemas.android.com/apk/res/android'
def declared = [] as Set
def appNodes = app.getElementsByTagName('activity')
for (int i = 0; i < appNodes.length; i++) declared << appNodes.item(i).getAttributeNS(ANDROID, 'name')
libManifests.each { lm ->
    def ld = dbf.newDocumentBuilder().parse(lm)
    def acts = ld.getElementsByTagName('activity')
    for (int i = 0; i < acts.length; i++) {
        def act = acts.item(i)
        def name = act.getAttributeNS(ANDROID, 'name')
        if (name && !declared.contains(name)) { declared << name; app.appendChild(doc.importNode(act, true)) }
    }
}
def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
def sw = new StringWriter()
tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
if (!mergedManifest.exists() || mergedManifest.text != sw.toString()) mergedManifest.text = sw.toString()

// ---- aapt: R.java + resources.ap_ (skipped when up to date) ----
def appPackage = (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
// R and BuildConfig live in the package that the code imports (android.rPackage); the manifest
// package stays the application id.
def rPackage = props.getProperty('android.rPackage', appPackage)
rPackages.remove(appPackage)
rPackages.remove(rPackage)
def inputs = [mergedManifest] + (appRes.exists() ? [appRes] : []) + libResDirs
def newest = 0L
inputs.each { d -> if (d.isFile()) newest = Math.max(newest, d.lastModified()) else d.eachFileRecurse { newest = Math.max(newest, it.lastModified()) } }
newest = Math.max(newest, new File(project.file.path).lastModified())
if (!apk.exists() || apk.lastModified() < newest || !genDir.exists()) {
    genDir.deleteDir(); genDir.mkdirs(); androidDir.mkdirs()
    def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
               '-M', mergedManifest.path,
               '-I', frameworkRes,
               '-J', genDir.path,
               '-F', apk.path,
               '--custom-package', rPackage,
               '--min-sdk-version', props.getProperty('android.minSdk', '24'),
               '--target-sdk-version', props.getProperty('android.targetSdk', '35')]
    if (appRes.exists()) cmd += ['-S', appRes.path]
    libResDirs.each { cmd += ['-S', it.path] }
    if (rPackages) cmd += ['--extra-packages', rPackages.join(':')]
    new File(androidDir, 'aapt-command.txt').text = cmd.join(' ') + '\n'
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + out)
    if (out.trim()) log.info(out.trim())
}
// BuildConfig for the app package (aapt 1 does not write one); regenerated when it changes.
def bc = new File(genDir, rPackage.replace('.', '/') + '/BuildConfig.java')
def bcText = """package ${rPackage};

public final class BuildConfig {
  public static final boolean DEBUG = ${props.getProperty('android.debug', 'true')};
  public static final String APPLICATION_ID = "${appPackage}";
  public static final String BUILD_TYPE = "${props.getProperty('android.buildType', 'debug')}";
  public static final int VERSION_CODE = ${props.getProperty('android.versionCode', '1')};
  public static final String VERSION_NAME = "${props.getProperty('android.versionName', project.version)}";
}
"""
bc.parentFile.mkdirs()
if (!bc.exists() || bc.text != bcText) bc.text = bcText
project.addCompileSourceRoot(genDir.path)

// ---- sources: everything under src/main/java except the paths listed in excluded-sources.txt ----
def srcMain = new File(base, 'src/main/java')
def listFile = new File(base, 'excluded-sources.txt')
def excluded = listFile.exists() ? listFile.readLines('UTF-8')*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
def copyDir = new File(target, 'src-main')
copyDir.deleteDir()
def kept = 0
srcMain.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = base.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.contains(rel)) return
    def out = new File(copyDir, srcMain.toPath().relativize(f.toPath()).toString())
    out.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), out.toPath())
    kept++
}
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(copyDir.path)
// ---- stand-ins (stubs/*/java): on the test and run class path, as a phone's own parts would be;
// those named in android.mainStubs stand in for a library that main code compiles against, so they
// are main sources (and so also on the test and run class path) ----
def mainStubs = props.getProperty('android.mainStubs', '').tokenize(',')*.trim()
new File(base, 'stubs').listFiles()?.sort()?.each { d ->
    def j = new File(d, 'java')
    if (j.isDirectory()) { if (d.name in mainStubs) project.addCompileSourceRoot(j.path) else project.addTestCompileSourceRoot(j.path) }
    def r = new File(d, 'resources')
    if (r.isDirectory()) project.addTestResource(new org.apache.maven.model.Resource(directory: r.path))
}
log.info("android-prepare: ${kept} source files built, ${excluded.size()} left out (excluded-sources.txt)")

// ---- Robolectric: point it at the manifest and the binary resources ----
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def cfgText = """android_merged_manifest=${mergedManifest.toURI()}
android_resource_apk=${apk.toURI()}
android_custom_package=${rPackage}
"""
if (!cfg.exists() || cfg.text != cfgText) cfg.text = cfgText
log.info("android-prepare: ${aars.size()} AARs on the class path, ${libResDirs.size()} library res dirs, " +
        "R for ${rPackages.size() + 1} packages, ${System.currentTimeMillis() - t0} ms")
